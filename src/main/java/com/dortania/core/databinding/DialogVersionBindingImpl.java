/*
 * Keeps an update dialog's views in step with an UpdateFragmentVm. setModel, or a change in one of
 * the model's nine observables, sets a bit in mDirtyFlags and requests a rebind, and the base
 * class then calls executeBindings. That method snapshots and clears the bits, re-reads only the
 * model fields whose bits are set, and pushes the results into texts, visibilities, click commands
 * and the progress view. Each observable is registered under a local field id from 0 to 8, and
 * onFieldChange maps that id back to its dirty bit, so the ids passed to updateRegistration and
 * the cases of the switch must stay paired.
 */
package com.dortania.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dortania.core.BR;
import com.dortania.core.R;

public class DialogVersionBindingImpl extends DialogVersionBinding  {

    /**
     * Both tables are null: no included layouts and no views found only by id, so mapBindings
     * places every bound view by the tag it carries in the layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    // number of changes and invalidation flags
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the views under root and fills a 13-slot array, choosing each view's slot
     * from its tag; the private constructor then reads the views out of that array by index.
     */
    public DialogVersionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogVersionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of local observable fields and must match cases 0 to 8 in
        // onFieldChange. Slot 3 and slots 6 to 11 become the parent's public views, passed in the
        // order the parent constructor expects rather than in slot order.
        super(bindingComponent, root, 9
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.dortania.newcore.version.view.CircleProgressView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            );
        // Each bound view's tag is overwritten with null once mapBindings has used it to place the
        // view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.normalTypeView.setTag(null);
        this.percentTv.setTag(null);
        this.percentTv2.setTag(null);
        this.percentTv3.setTag(null);
        this.progressView.setTag(null);
        this.updateTv.setTag(null);
        this.updatingTypeView.setTag(null);
        // setRootTag records this binding on the root view, and invalidateAll sets the
        // full-refresh bit so that the first pass binds every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. 0x400 is the full-refresh bit and appears in every mask that
        // executeBindings tests, so any field bits that were pending are covered by it.
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending work, including the initial -1 that the field holds before
        // the constructor calls invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model is accepted. Any other id returns false and changes nothing, and a value
        // that is not an UpdateFragmentVm fails at the cast.
        if (BR.model == variableId) {
            setModel((com.dortania.newcore.version.dialog.UpdateFragmentVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dortania.newcore.version.dialog.UpdateFragmentVm Model) {
        // Bit 0x200 marks the whole model as replaced. Every model-reading block in
        // executeBindings includes it, so every field and all three click commands are re-read and
        // re-registered against the new model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that updateRegistration gave the observable that fired. Ids 0 to
        // 8 map to bits 0x1 through 0x100 in the same order; an unknown id returns false, so no
        // rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeModelIsMust((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelVersionName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelCurrentSize((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeModelIsNormalType((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeModelTotleSize((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeModelIsPause((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeModelPercent((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeModelIsDownloadSuccess((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIsMust(androidx.databinding.ObservableBoolean ModelIsMust, int fieldId) {
        // Only BR._all counts as a change, which is the id ObservableBoolean, ObservableInt and
        // ObservableField send when set. Returning true lets the base class request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelContent(androidx.databinding.ObservableField<java.lang.String> ModelContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelVersionName(androidx.databinding.ObservableField<java.lang.String> ModelVersionName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCurrentSize(androidx.databinding.ObservableInt ModelCurrentSize, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsNormalType(androidx.databinding.ObservableBoolean ModelIsNormalType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 shares the 0x628 block with currentSize's 0x8, so a change to either size rebuilds
     * the combined size text.
     */
    private boolean onChangeModelTotleSize(androidx.databinding.ObservableInt ModelTotleSize, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsPause(androidx.databinding.ObservableBoolean ModelIsPause, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPercent(androidx.databinding.ObservableInt ModelPercent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsDownloadSuccess(androidx.databinding.ObservableBoolean ModelIsDownloadSuccess, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot and the clear happen under one lock, so a change flagged after this point
        // keeps its bit for the next pass instead of being wiped by this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelIsDownloadSuccessInstallElseDownload = null;
        java.lang.String modelIsDownloadSuccessInstallHintElseDownloadHint = null;
        androidx.databinding.ObservableInt ModelCurrentSize = null;
        java.lang.String modelContent = null;
        androidx.databinding.ObservableBoolean ModelIsDownloadSuccess = null;
        com.dortania.newcore.binding.command.ReplyCommand modelCloseClick = null;
        com.dortania.newcore.binding.command.ReplyCommand modelUpdateCilck = null;
        androidx.databinding.ObservableInt ModelTotleSize = null;
        androidx.databinding.ObservableField<java.lang.String> ModelContent = null;
        androidx.databinding.ObservableBoolean ModelIsNormalType = null;
        androidx.databinding.ObservableBoolean ModelIsMust = null;
        boolean modelIsMust = false;
        com.dortania.newcore.version.dialog.UpdateFragmentVm Model = mModel;
        java.lang.String modelDialogIsPauseString = null;
        int ModelCurrentSize2 = 0;
        int ModelTotleSize2 = 0;
        java.lang.String modelSizeText = null;
        java.lang.String versionName = null;
        androidx.databinding.ObservableBoolean ModelIsPause = null;
        androidx.databinding.ObservableField<java.lang.String> ModelVersionName = null;
        java.lang.String stringValueOfModelPercent = null;
        int modelIsMustViewGoneViewVisible = 0;
        boolean modelIsDownloadSuccess = false;
        androidx.databinding.ObservableInt ModelPercent = null;
        int ModelPercent2 = 0;
        int modelIsPauseViewGoneViewVisible = 0;
        boolean modelIsPause = false;
        boolean ModelIsNormalType2 = false;
        int normalTypeViewVisibility = 0;
        int updatingTypeViewVisibility = 0;
        com.dortania.newcore.binding.command.ReplyCommand modelProgressClick = null;

        // 0x7ff covers the 11 input bits: the nine fields (0x1 to 0x100), the model (0x200) and
        // full refresh (0x400). Each block below tests its own field bit together with 0x600, so
        // replacing the model or invalidating re-reads every field.
        if ((dirtyFlags & 0x7ffL) != 0) {

            if ((dirtyFlags & 0x601L) != 0) {
                    if (Model != null) {
                        // read model.isMust
                        ModelIsMust = Model.isMust;
                    }
                    // The registration runs even when Model is null, which swaps the listener from
                    // any earlier observable for a null one; the value then stays false.
                    updateRegistration(0, ModelIsMust);

                    if (ModelIsMust != null) {
                        // read model.isMust.get()
                        modelIsMust = ModelIsMust.get();
                    }
                // Bits from 0x800 upward exist only in the local copy and record which side of a
                // condition was taken, here 0x4000 for true and 0x2000 for false. Later code tests
                // some of them, namely 0x20000 and 0x8000000.
                if((dirtyFlags & 0x601L) != 0) {
                    if(modelIsMust) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // read (model.isMust.get()) ? (View.GONE) : (View.VISIBLE)
                    modelIsMustViewGoneViewVisible = ((modelIsMust) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if((dirtyFlags & 0x602L) != 0) {

                    if (Model != null) {
                        // read model.content
                        ModelContent = Model.content;
                    }
                    // With a null model or a null field, content stays null and mboundView4 is
                    // given null text.
                    updateRegistration(1, ModelContent);

                    if (ModelContent != null) {
                        // read model.content.get()
                        modelContent = ModelContent.get();
                    }
            }
            if((dirtyFlags & 0x604L) != 0) {

                    if (Model != null) {
                        // read model.versionName
                        ModelVersionName = Model.versionName;
                    }
                    updateRegistration(2, ModelVersionName);

                    if (ModelVersionName != null) {
                        // read model.versionName.get()
                        versionName = ModelVersionName.get();
                    }
            }
            // A null model or null field leaves that number at 0. For example, 12 and 40 give
            // "12M/40M", and a null model gives "0M/0M".
            if((dirtyFlags & 0x628L) != 0) {

                    if (Model != null) {
                        // read model.currentSize
                        ModelCurrentSize = Model.currentSize;
                        // read model.totleSize
                        ModelTotleSize = Model.totleSize;
                    }
                    updateRegistration(3, ModelCurrentSize);
                    updateRegistration(5, ModelTotleSize);

                    if (ModelCurrentSize != null) {
                        // read model.currentSize.get()
                        ModelCurrentSize2 = ModelCurrentSize.get();
                    }

                    if (ModelTotleSize != null) {
                        // read model.totleSize.get()
                        ModelTotleSize2 = ModelTotleSize.get();
                    }

                    // read model.currentSize.get() +"M/"+model.totleSize.get()+"M"
                    modelSizeText = ((ModelCurrentSize2) + ("M/")) + (ModelTotleSize2) + ("M");
            }
            // One isPause value drives three outputs: the status string in mboundView12, the
            // visibility of the three percent views (hidden while paused), and the progress view
            // through setPause.
            if((dirtyFlags & 0x640L) != 0) {

                    if (Model != null) {
                        // read model.isPause
                        ModelIsPause = Model.isPause;
                    }
                    updateRegistration(6, ModelIsPause);

                    if (ModelIsPause != null) {
                        // read model.isPause.get()
                        modelIsPause = ModelIsPause.get();
                    }
                // Paused sets 0x10000 and 0x400000, running sets 0x8000 and 0x200000. The string
                // comes from mboundView12's resources: pause_download when paused, downloading
                // otherwise.
                if((dirtyFlags & 0x640L) != 0) {
                    if(modelIsPause) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x200000L;
                    }
                }
                    // read (model.isPause.get()) ? (@string/pause_download) : (@string/downloading)
                    modelDialogIsPauseString = mboundView12.getResources().getString((modelIsPause) ? (R.string.pause_download) : (R.string.downloading));
                    // read (model.isPause.get()) ? (View.GONE) : (View.VISIBLE)
                    modelIsPauseViewGoneViewVisible = ((modelIsPause) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // For example, percent 37 gives the text "37" for percentTv, and the raw int 37 also
            // goes to the progress view through setPercent.
            if((dirtyFlags & 0x680L) != 0) {

                    if (Model != null) {
                        // read model.percent
                        ModelPercent = Model.percent;
                    }
                    updateRegistration(7, ModelPercent);

                    if (ModelPercent != null) {
                        // read model.percent.get()
                        ModelPercent2 = ModelPercent.get();
                    }

                    // String concatenation turns the int into its decimal text; a null field
                    // yields "0".
                    stringValueOfModelPercent = ("") + (ModelPercent2);
            }
            // The three commands are plain fields, not observables, so they are re-read only when
            // the model is set or everything is invalidated, and they stay null when the model is
            // null.
            if((dirtyFlags & 0x600L) != 0 && Model != null) {
                    // read model.progressClick
                    modelProgressClick = Model.progressClick;
                    // read model.updateCilck
                    modelUpdateCilck = Model.updateCilck;
                    // read model.closeClick
                    modelCloseClick = Model.closeClick;
            }
            // The mask 0x710 adds isNormalType's 0x10 to isDownloadSuccess's 0x100 because both
            // view visibilities depend on both values. A change to isNormalType alone therefore
            // still reads isDownloadSuccess first.
            if((dirtyFlags & 0x710L) != 0) {

                    if (Model != null) {
                        // read model.isDownloadSuccess
                        ModelIsDownloadSuccess = Model.isDownloadSuccess;
                    }
                    updateRegistration(8, ModelIsDownloadSuccess);

                    if (ModelIsDownloadSuccess != null) {
                        // read model.isDownloadSuccess.get()
                        modelIsDownloadSuccess = ModelIsDownloadSuccess.get();
                    }
                // 0x20000 and 0x8000000 mean not yet downloaded, and they open the isNormalType
                // block below; 0x40000 and 0x10000000 mean downloaded.
                if((dirtyFlags & 0x710L) != 0) {
                    if(modelIsDownloadSuccess) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x8000000L;
                    }
                }
                // The texts use 0x700, without 0x10, so a change to isNormalType alone leaves the
                // button and hint texts untouched.
                if((dirtyFlags & 0x700L) != 0) {
                    if(modelIsDownloadSuccess) {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x800000L;
                    }
                }
                // true puts the install string on updateTv and inatll_hint on mboundView5; false
                // puts the download string and download_hint.
                if((dirtyFlags & 0x700L) != 0) {
                        // read (model.isDownloadSuccess.get()) ? (@string/install) : (@string/download)
                        modelIsDownloadSuccessInstallElseDownload = ((modelIsDownloadSuccess) ? (updateTv.getResources().getString(R.string.install)) : (updateTv.getResources().getString(R.string.download)));
                        // read (model.isDownloadSuccess.get()) ? (@string/inatll_hint) : (@string/download_hint)
                        modelIsDownloadSuccessInstallHintElseDownloadHint = mboundView5.getResources().getString((modelIsDownloadSuccess) ? (R.string.inatll_hint) : (R.string.download_hint));
                }
            }
        }
        // model.isNormalType is only read while the download has not finished
        if((dirtyFlags & 0x8020000L) != 0) {

                    // When this block is skipped, both visibilities stay 0, which is View.VISIBLE,
                    // and isNormalType is not re-registered during that pass.
                    if (Model != null) {
                        // read model.isNormalType
                        ModelIsNormalType = Model.isNormalType;
                    }
                    updateRegistration(4, ModelIsNormalType);

                    if (ModelIsNormalType != null) {
                        // read model.isNormalType.get()
                        ModelIsNormalType2 = ModelIsNormalType.get();
                    }
                // 0x1000 and 0x800 record isNormalType's branch under the first not-downloaded
                // bit; 0x4000000 and 0x2000000 below do the same under the second.
                if((dirtyFlags & 0x20000L) != 0) {
                    if(ModelIsNormalType2) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x8000000L) != 0) {
                    if(ModelIsNormalType2) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                // While not downloaded, isNormalType true gives updating GONE and normal VISIBLE,
                // and false gives updating VISIBLE and normal GONE, so exactly one of the two
                // views shows.
                updatingTypeViewVisibility = (((dirtyFlags & 0x20000L) != 0) && ModelIsNormalType2) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                normalTypeViewVisibility = (((dirtyFlags & 0x8000000L) != 0) && !ModelIsNormalType2) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        // a finished download always shows the normal view and hides the updating view
        if((dirtyFlags & 0x710L) != 0) {
            // In this case the block above was skipped, so without this override both views would
            // keep the default View.VISIBLE.
            if(modelIsDownloadSuccess) {
                updatingTypeViewVisibility = android.view.View.GONE;
                normalTypeViewVisibility = android.view.View.VISIBLE;
            }
        }

        // The close icon, the progress view and the update button each get their command through
        // ViewBindingAdapter.clickCommand; with a null model all three receive null.
        if((dirtyFlags & 0x600L) != 0) {
            com.dortania.newcore.binding.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView1, modelCloseClick);
            com.dortania.newcore.binding.bindingadapter.view.ViewBindingAdapter.clickCommand(this.progressView, modelProgressClick);
            com.dortania.newcore.binding.bindingadapter.view.ViewBindingAdapter.clickCommand(this.updateTv, modelUpdateCilck);
        }
        // isMust true hides the close icon in mboundView1; false shows it.
        if((dirtyFlags & 0x601L) != 0) {
            this.mboundView1.setVisibility(modelIsMustViewGoneViewVisible);
        }
        // setPause and setPercent are static methods on UpdateFragmentVm that receive the progress
        // view itself.
        if ((dirtyFlags & 0x640L) != 0) {
            this.mboundView12.setText(modelDialogIsPauseString);
            this.percentTv.setVisibility(modelIsPauseViewGoneViewVisible);
            this.percentTv2.setVisibility(modelIsPauseViewGoneViewVisible);
            this.percentTv3.setVisibility(modelIsPauseViewGoneViewVisible);
            com.dortania.newcore.version.dialog.UpdateFragmentVm.setPause(this.progressView, modelIsPause);
        }
        if((dirtyFlags & 0x604L) != 0) {
            this.mboundView2.setText(versionName);
        }
        if((dirtyFlags & 0x602L) != 0) {
            this.mboundView4.setText(modelContent);
        }
        // Both texts come from the same isDownloadSuccess value, so the button and its hint always
        // change together.
        if((dirtyFlags & 0x700L) != 0) {
            this.mboundView5.setText(modelIsDownloadSuccessInstallHintElseDownloadHint);
            this.updateTv.setText(modelIsDownloadSuccessInstallElseDownload);
        }
        // Applied under 0x710, so the pair is rewritten whenever isNormalType, isDownloadSuccess,
        // the model or the full-refresh bit is dirty.
        if((dirtyFlags & 0x710L) != 0) {
            this.normalTypeView.setVisibility(normalTypeViewVisibility);
            this.updatingTypeView.setVisibility(updatingTypeViewVisibility);
        }
        // percentTv and the progress view both take ModelPercent2, which is 0 when the model or
        // field is null.
        if((dirtyFlags & 0x680L) != 0) {
            this.percentTv.setText(stringValueOfModelPercent);
            com.dortania.newcore.version.dialog.UpdateFragmentVm.setPercent(this.progressView, ModelPercent2);
        }
        // percentTv3 shows the size text; like the percent texts it is hidden while paused,
        // through the visibility set above.
        if ((dirtyFlags & 0x628L) != 0) {
            this.percentTv3.setText(modelSizeText);
        }
    }
}
