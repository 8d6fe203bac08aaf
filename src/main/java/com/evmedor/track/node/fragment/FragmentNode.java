/*
 * IndexedElement that also holds an AndroidX Fragment class, returned through a raw Class getter;
 * it starts null.
 */
package com.evmedor.track.node.fragment;

import androidx.fragment.app.Fragment;

import com.evmedor.track.node.element.IndexedElement;

public class FragmentNode extends IndexedElement {

    private Class<? extends Fragment> fragmentClass;

    public Class getFragmentClass() {
        return fragmentClass;
    }
}
