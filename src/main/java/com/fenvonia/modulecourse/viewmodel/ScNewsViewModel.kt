/*
 * Holds a nullable search text and a request count as observable state for anyone sharing this
 * view model.
 */
package com.fenvonia.modulecourse.viewmodel

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.Utils
import com.priverio.base.SingleLiveEvent

class ScNewsViewModel : AndroidViewModel(Utils.getApp()) {

    var searchTextLiveData = MutableLiveData<String?>()

    var requestCountLiveData = SingleLiveEvent<Number>()

}
