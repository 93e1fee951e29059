/*
 * Holds one MachineListAdapter row: an int type that getItemViewType returns, 0 for a machine and
 * 1 for the add row, and the machine bean bound to that row.
 */
package com.lormevo.sysatia.ui.mine.authentication.adapter;

import com.lormevo.sysatia.model.entities.user.MachineListResult;

/**
 * One row of MachineListAdapter. machine stays null on the add row.
 */
public class MachineItem {

    private int type;
    private MachineListResult.DataBean machine;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public MachineListResult.DataBean getMachine() {
        return machine;
    }

    public void setMachine(MachineListResult.DataBean machine) {
        this.machine = machine;
    }
}
