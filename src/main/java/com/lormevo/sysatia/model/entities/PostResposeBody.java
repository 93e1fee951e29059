/*
 * Subclass of BaseResponseBody that declares no members of its own.
 */
package com.lormevo.sysatia.model.entities;

public class PostResposeBody extends BaseResponseBody {
}
