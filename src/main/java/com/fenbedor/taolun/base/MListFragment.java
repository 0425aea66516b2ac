/*
 * List fragment base that builds its list and requests data with code 0, only on first run;
 * subclasses must supply both hooks.
 */
package com.fenbedor.taolun.base;

public abstract class MListFragment<P extends BasePresenter, M extends BaseModel> extends BaseFragment<P, M> {

    @Override
    public void initView() {
        if (isFirstRun) {
            initRecylerView();
            requestData(0);
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    protected abstract void initRecylerView();

    protected abstract void requestData(int requestCode);
}
