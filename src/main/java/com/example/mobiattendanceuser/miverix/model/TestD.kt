package com.example.mobiattendanceuser.miverix.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class TestD(n: String, ag: Int) : BaseObservable() {


    @get:Bindable
    var name: String = n

    /**
     * Only age notifies bindings on change; name uses the default setter.
     */
    @get:Bindable
    var age: Int = ag
        set(age) {
            field = age
            //jsut for change in age value (1 is the data-binding id of age)
            notifyPropertyChanged(1)
        }


}
