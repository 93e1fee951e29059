/*
 * Holds a reply whose data is a MoneyInfo with three double amounts: balance, totalEnsureMoney and
 * waitAccount.
 */
package com.lormevo.sysatia.model.entities.payment;

import com.lormevo.sysatia.model.entities.BaseResponseBody;

public class WalletQueryResult extends BaseResponseBody{

    /**
     * Null until setData runs, so reading any amount first needs a check that MoneyInfo is
     * present.
     */
    private MoneyInfo data;

    public MoneyInfo getData() {
        return data;
    }

    public void setData(MoneyInfo data) {
        this.data = data;
    }

    public static class MoneyInfo {

        /**
         * Unset amounts stay 0.0, the same as a true zero; as doubles they can carry binary
         * rounding, for example 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double balance;
        private double totalEnsureMoney;
        private double waitAccount;

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public double getTotalEnsureMoney() {
            return totalEnsureMoney;
        }

        public void setTotalEnsureMoney(double totalEnsureMoney) {
            this.totalEnsureMoney = totalEnsureMoney;
        }

        public double getWaitAccount() {
            return waitAccount;
        }

        public void setWaitAccount(double waitAccount) {
            this.waitAccount = waitAccount;
        }
    }
}
