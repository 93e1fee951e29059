package com.lormevo.sysatia.model.entities.mine;

import com.lormevo.sysatia.model.entities.BaseResponseBody;

/**
 * 意见反馈结果
 */
public class FeedbackResult extends BaseResponseBody {
}
