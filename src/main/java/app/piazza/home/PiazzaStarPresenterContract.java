/*
 * Marker contract for the star presenter; it adds nothing to IBasePresenter.
 */
package app.piazza.home;

import com.android.library.mvp.presenter.IBasePresenter;

public interface PiazzaStarPresenterContract extends IBasePresenter {

}
