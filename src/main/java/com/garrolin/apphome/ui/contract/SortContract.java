/*
 * Declares the empty view and model roles for the sort screen, built on the base interfaces.
 */
package com.garrolin.apphome.ui.contract;

import com.garrolin.libbase.base.interfaces.IBaseModel;
import com.garrolin.libbase.base.interfaces.IBaseView;

public interface SortContract {

    interface IView extends IBaseView {

    }
    interface IModel extends IBaseModel {

    }
}
