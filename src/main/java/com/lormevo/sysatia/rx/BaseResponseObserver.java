/*
 * Observer base limited to BaseResponseBody responses; it adds no members of its own.
 */
package com.lormevo.sysatia.rx;

import com.lormevo.sysatia.common.core.BaseObserver;
import com.lormevo.sysatia.model.entities.BaseResponseBody;

public abstract class BaseResponseObserver<T extends BaseResponseBody> extends BaseObserver<T> {

}
