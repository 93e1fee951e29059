package com.lormevo.sysatia.model.entities.demand;

/**
 * 接单 of the older demand screens (POST /acceptTask). The screen that fills it is left out of the
 * build, so it carries no fields here.
 */
public class ReceiveDemand {
}
