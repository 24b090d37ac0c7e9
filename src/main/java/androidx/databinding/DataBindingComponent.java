package androidx.databinding;

/**
 * The data-binding compiler writes this per app; here it is written by hand (the compiler can't
 * run in this Maven build). Every binding adapter of the app is static, so it declares nothing.
 */
public interface DataBindingComponent {
}
