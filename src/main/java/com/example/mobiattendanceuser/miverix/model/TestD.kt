/*
 * Observable data-binding model with a name and an age, where only changes to age notify bound
 * views.
 */
package com.example.mobiattendanceuser.miverix.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.example.mobiattendanceuser.BR

class TestD(n: String, ag: Int) : BaseObservable() {


    @get:Bindable
    var name: String = n

    @get:Bindable
    var age: Int = ag
        set(age) {
            field = age
            //jsut for change in age value
            notifyPropertyChanged(BR.age)
        }


}
