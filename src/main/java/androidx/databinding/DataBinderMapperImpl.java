package androidx.databinding;

/**
 * The data-binding compiler writes this per app; here it is written by hand. DataBindingUtil
 * loads it and finds the app's own mapper through it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.example.mobiattendanceuser.DataBinderMapperImpl());
  }
}
