/*
 * Combines paged-list callbacks for comment entries with a single-request view whose showData
 * receives the result of a reply submission.
 */
package com.lormevo.sysatia.ui.mine.news.presenter;

import com.lormevo.sysatia.base2.RequestView;
import com.lormevo.sysatia.base.rx.view.PagedListView;
import com.lormevo.sysatia.model.entities.BaseResponseBody;
import com.lormevo.sysatia.model.entities.mine.CommentAtResult;

public interface CommentAtView extends PagedListView<CommentAtResult.DataBean>, RequestView<BaseResponseBody> {
}
