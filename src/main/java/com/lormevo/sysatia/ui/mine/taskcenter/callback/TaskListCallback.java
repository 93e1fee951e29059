/*
 * Request view type for callbacks that receive a TaskListResult from a request.
 */
package com.lormevo.sysatia.ui.mine.taskcenter.callback;

import com.lormevo.sysatia.base2.RequestView;
import com.lormevo.sysatia.model.entities.user.TaskListResult;

public interface TaskListCallback extends RequestView<TaskListResult> {

}
