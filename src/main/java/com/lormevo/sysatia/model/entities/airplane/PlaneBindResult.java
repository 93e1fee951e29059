package com.lormevo.sysatia.model.entities.airplane;

import com.lormevo.sysatia.model.entities.BaseResponseBody;

/**
 * 绑定、解绑或归还飞机的结果; only the envelope is read.
 */
public class PlaneBindResult extends BaseResponseBody {
}
