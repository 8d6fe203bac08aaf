/*
 * Declares what the hot-brand item binding exposes: a SimpleDraweeView image, an AutoLinearLayout
 * layout and a TextView tvName, all assigned from constructor arguments after the ViewDataBinding
 * super call. It also holds the bindable AllBrands field that the subclass's setBrands fills and
 * observes.
 */
package weight.ttpc.com.weight.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortania.widget.carBrandFamilyVehicle.AllBrands;
import com.dortania.widget.source.autolayout.AutoLinearLayout;

public abstract class ItemHotBrandBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final AutoLinearLayout layout;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected AllBrands brands;

  protected ItemHotBrandBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView image, AutoLinearLayout layout, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.layout = layout;
    this.tvName = tvName;
  }
}
