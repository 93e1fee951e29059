package com.lormevo.sysatia.http.api;

import com.lormevo.sysatia.model.entities.body.MachineDetailsBody;
import com.lormevo.sysatia.model.entities.machine.MachineDetails;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 机手的农机
 */
public interface MachineApiService {

    //农机详情
    @POST("machine/detail")
    Observable<MachineDetails> getMachineDetails(@Body MachineDetailsBody body);
}
