/*
 * Declares what the letter-list item binding exposes: a SimpleDraweeView image, an
 * AutoConstraintLayout layout, and the TextViews tvName and tvSubtitle. These are assigned from
 * the subclass's constructor arguments after the ViewDataBinding super call, which also receives
 * the observed-field count. It also holds a bindable BrandSelectItemVM field named mViewModel.
 */
package weight.ttpc.com.weight.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortania.widget.carBrandFamilyVehicle.BrandSelectItemVM;
import com.dortania.widget.layout.AutoConstraintLayout;

public abstract class ItemLetterListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final AutoConstraintLayout layout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubtitle;

  @Bindable
  protected BrandSelectItemVM mViewModel;

  protected ItemLetterListLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView image, AutoConstraintLayout layout, TextView tvName,
      TextView tvSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.layout = layout;
    this.tvName = tvName;
    this.tvSubtitle = tvSubtitle;
  }
}
