/*
 * Base view model whose Boolean LiveData is set to true by showProgress and to false by
 * dismissProgress, so a fragment can pass getIsShowProcess to addProcessList.
 */
package com.dortania.consumerspeed.base;

import androidx.lifecycle.MutableLiveData;

import com.dortania.newcore.binding.base.NewBaseViewModel;

public class BaseSpeedVM<T> extends NewBaseViewModel<T> {

    /**
     * Starts with no value, so observers see nothing until the first show or dismiss.
     */
    private MutableLiveData<Boolean> isShowProcess=new MutableLiveData<Boolean >();

    public void onCreateView() {
    }

    public void requestData() {
    }

    public MutableLiveData<Boolean> getIsShowProcess() {
        return isShowProcess;
    }

    public void showProgress(){
        // This uses setValue, so it must run on the main thread.
        isShowProcess.setValue(true);
    }

    public void dismissProgress(){
        isShowProcess.setValue(false);
    }

}
