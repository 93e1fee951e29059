package com.lormevo.sysatia.model.entities.airplane;

import com.lormevo.sysatia.model.entities.BaseResponseBody;

/**
 * Adds no fields. Only what BaseResponseBody declares is kept.
 */
public class GetPlaneResult extends BaseResponseBody {
}
