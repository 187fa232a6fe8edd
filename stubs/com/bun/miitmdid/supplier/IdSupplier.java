// Stand-in for com.bun.miitmdid.supplier.IdSupplier of the MSA device-identifier SDK (miit_mdid),
// which no registry serves: the identifiers handed to IIdentifierListener.OnSupport.
package com.bun.miitmdid.supplier;

public interface IdSupplier {

    String getOAID();

    String getVAID();

    String getAAID();

    void shutDown();
}
