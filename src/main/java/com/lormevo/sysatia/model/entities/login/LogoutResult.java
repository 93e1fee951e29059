/*
 * Adds no members, so it holds only what BaseResponseBody declares.
 */
package com.lormevo.sysatia.model.entities.login;

import com.lormevo.sysatia.model.entities.BaseResponseBody;

public class LogoutResult extends BaseResponseBody {
}
