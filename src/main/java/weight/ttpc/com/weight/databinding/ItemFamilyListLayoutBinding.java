/*
 * Declares what the family-list item binding exposes: the TextViews tvName and tvMakeName and the
 * View viewLine, all assigned from constructor arguments after the ViewDataBinding super call. It
 * also holds a bindable FamilyItemVM field that the subclass's setViewModel fills.
 */
package weight.ttpc.com.weight.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dortania.widget.carBrandFamilyVehicle.FamilyItemVM;

public abstract class ItemFamilyListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvMakeName;

  @NonNull
  public final View viewLine;

  @Bindable
  protected FamilyItemVM viewModel;

  protected ItemFamilyListLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView tvName, TextView tvMakeName, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvMakeName = tvMakeName;
    this.viewLine = viewLine;
  }
}
