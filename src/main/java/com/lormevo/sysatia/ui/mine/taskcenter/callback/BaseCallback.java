/*
 * Request view type for calls whose result is a plain BaseResponseBody.
 */
package com.lormevo.sysatia.ui.mine.taskcenter.callback;

import com.lormevo.sysatia.base2.RequestView;
import com.lormevo.sysatia.model.entities.BaseResponseBody;

public interface BaseCallback extends RequestView<BaseResponseBody> {}
