/*
 * Exposes one LiveData that getURL sets first to Result.Empty and later to the repository's
 * result. The coroutine runs in viewModelScope and is cancelled when the view model is cleared.
 */
package com.dorvera.moradiya.view.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.model.MainApiResponse
import app.util.Result
import com.dorvera.moradiya.data.repositories.UserApiRepository
import kotlinx.coroutines.launch

class UserApiViewModel(private val repository: UserApiRepository) : ViewModel() {

    val mNavigation = MutableLiveData<Result<MainApiResponse>>()

    /** Reports loading (Result.Empty), then the API's answer or failure. */
    fun getURL() {
        // Assigning value must happen on the main thread, so getURL must be called there.
        mNavigation.value = Result.Empty
        viewModelScope.launch {
            mNavigation.value = repository.getUrl()
        }
    }
}
