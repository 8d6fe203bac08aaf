/*
 * Supplies four fixed question-and-answer pairs from string resources and renders them as inflated
 * rows inside an AutoLinearLayout. onViewModelInit fills qaList once, and the static addQaItem
 * binding adapter turns a list into child views, each bound to its own LayoutSellQAItemVM. No
 * network request is made here.
 */
package com.dortania.consumerspeed.controller.sell;

import android.view.LayoutInflater;

import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.lifecycle.SavedStateHandle;

import com.dortania.consumerspeed.BR;
import com.dortania.consumerspeed.R;
import com.dortania.consumerspeed.base.BaseSpeedApplicationLike;
import com.dortania.consumerspeed.base.BaseSpeedVM;
import com.dortania.consumerspeed.bean.result.QAResult;
import com.dortania.consumerspeed.databinding.ItemSellQaBinding;
import com.dortania.newcore.binding.base.NewBaseViewModel;
import com.dortania.widget.source.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class LayoutSellQAVM extends BaseSpeedVM {

    public ObservableField<List<QAResult>> qaList = new ObservableField<>();

    @Override
    public void onViewModelInit(SavedStateHandle savedStateHandle) {
        super.onViewModelInit(savedStateHandle);
        loadDefaultQa();
    }

    /**
     * 加载默认的四条问答
     */
    private void loadDefaultQa() {
        // Each entry gets a fresh QAResult assigned to the reused item variable, so the four list
        // elements stay distinct; setting qaList at the end notifies bound observers once with the
        // complete list.
        List<QAResult> list = new ArrayList<>();
        QAResult item = new QAResult();
        item.setQuestion(BaseSpeedApplicationLike.getAppContext().getString(R.string.speed_sell_qa_question_1));
        item.setAnswer(BaseSpeedApplicationLike.getAppContext().getString(R.string.speed_sell_qa_answer_1));
        list.add(item);
        item = new QAResult();
        item.setQuestion(BaseSpeedApplicationLike.getAppContext().getString(R.string.speed_sell_qa_question_2));
        item.setAnswer(BaseSpeedApplicationLike.getAppContext().getString(R.string.speed_sell_qa_answer_2));
        list.add(item);
        item = new QAResult();
        item.setQuestion(BaseSpeedApplicationLike.getAppContext().getString(R.string.speed_sell_qa_question_3));
        item.setAnswer(BaseSpeedApplicationLike.getAppContext().getString(R.string.speed_sell_qa_answer_3));
        list.add(item);
        item = new QAResult();
        item.setQuestion(BaseSpeedApplicationLike.getAppContext().getString(R.string.speed_sell_qa_question_4));
        item.setAnswer(BaseSpeedApplicationLike.getAppContext().getString(R.string.speed_sell_qa_answer_4));
        list.add(item);
        qaList.set(list);
    }

    /**
     * Must be static for data binding to call it. Each call appends one row per entry, and an
     * empty list adds nothing. Rows are inflated with attach set to true, so the inflater adds
     * them to autoLinearLayout directly.
     */
    @BindingAdapter("addQaItem")
    public static void addQaItems(AutoLinearLayout autoLinearLayout, List<QAResult> list) {
        for (int i = 0; i < list.size(); i++) {
            NewBaseViewModel<QAResult> itemVM = new LayoutSellQAItemVM();
            itemVM.setModel(list.get(i));

            ItemSellQaBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(autoLinearLayout.getContext()), R.layout.item_sell_qa, autoLinearLayout, true);
            // Every row gets its own item view model, so rows never share state, and onCreate runs
            // only after the model is bound to the row's qaViewModel variable.
            itemBinding.setVariable(BR.qaViewModel, itemVM);

            itemVM.onCreate();
        }
    }
}
