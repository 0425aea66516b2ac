/*
 * Holds a presenter's activity, view and model; call setContext before setVM, since setVM copies
 * the activity into the model.
 */
package com.fenbedor.taolun.base;

public abstract class BasePresenter<V, M extends BaseModel> {
    public BaseActivity activity;
    public V view;
    public M model;

    public void setContext(BaseActivity activity) {
        this.activity = activity;
    }

    public void setVM(V view, M model) {
        this.view = view;
        this.model = model;
        // The model must be non-null here, or this line throws NullPointerException.
        this.model.activity = this.activity;
    }

}
