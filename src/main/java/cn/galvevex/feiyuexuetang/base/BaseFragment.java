/*
 * Base for fragments that each supply a page name and build their view through a two-argument
 * onCreateView, which the framework's three-argument callback forwards to.
 */
package cn.galvevex.feiyuexuetang.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 所有Fragment的基类
 */
public abstract class BaseFragment extends Fragment {

    /**
     * 界面名称
     */
    public abstract String getPageName();

    /**
     * Builds the fragment's view.
     */
    public abstract View onCreateView(LayoutInflater inflater, ViewGroup container);

    /**
     * The saved-state bundle is dropped here, so subclasses do not receive it through the
     * two-argument form.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container);
    }
}
