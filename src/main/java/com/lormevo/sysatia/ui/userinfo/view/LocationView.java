/*
 * Callbacks for a location screen: an error code, plus the results of adding, changing and
 * deleting a location.
 */
package com.lormevo.sysatia.ui.userinfo.view;

import com.lormevo.sysatia.model.entities.user.LocationAddInfo;
import com.lormevo.sysatia.model.entities.user.LocationChangeInfo;
import com.lormevo.sysatia.model.entities.user.LocationDeleteInfo;

public interface LocationView {
    void showLocationError(int code);

    void addLocation(LocationAddInfo locationAddInfo);

    void changeLocation(LocationChangeInfo locationSaveResultInfo);

    void deleteLocation(LocationDeleteInfo locationDeleteResultInfo);
}
