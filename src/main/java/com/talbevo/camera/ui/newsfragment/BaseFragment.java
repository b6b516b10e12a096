/*
 * Base fragment that turns a subclass's layout id into the fragment view and then runs a fixed
 * setup sequence. onCreateView inflates the layout and keeps it in root. onViewCreated binds
 * ButterKnife fields to root and then calls the four empty hooks in order: initData, initWidget,
 * initClick, processLogic. onDestroyView releases those bindings, so each view lifetime gets one
 * bind and one unbind.
 */
package com.talbevo.camera.ui.newsfragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

//基类fragment  不做任何逻辑业务
public abstract class BaseFragment extends Fragment{
    /**
     * Set in onViewCreated and used in onDestroyView to drop the view references that ButterKnife
     * bound.
     */
    private Unbinder unbinder;
    /**
     * The inflated view, kept so onViewCreated can bind against it; it is the same view that
     * onCreateView returns.
     */
    private View root=null;

    /**
     * Subclasses return the layout resource id that onCreateView inflates.
     */
    public abstract int getContentId();   //布局id  子类实现

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //返回一个View
        root = inflater.inflate(getContentId(), container, false);
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Binding runs before the hooks so any @BindView field is already set when initData and
        // the later hooks read it.
        super.onViewCreated(view, savedInstanceState);
        //控件的注解bind
        unbinder = ButterKnife.bind(this, root);
        //触发数据
        initData(savedInstanceState);
        // The hooks run in this order, so widget setup can use data loaded in initData, and click
        // handlers are attached after widgets are configured.
        initWidget();
        initClick();
        processLogic();
    }
    /**
     * Each hook is empty by default, so a subclass overrides only the steps it needs.
     */
    protected void initData(@Nullable Bundle savedInstanceState) {
    }

    protected void initWidget() {
    }

    protected void initClick() {
    }

    protected void processLogic() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding here matches the bind in onViewCreated; a new view gets a new binding the next
        // time onViewCreated runs.
        unbinder.unbind();
    }


}
