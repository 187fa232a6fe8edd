// Stand-in for com.bun.miitmdid.supplier.InnerIdSupplier of the MSA device-identifier SDK
// (miit_mdid), which no registry serves: the interface the per-maker suppliers implement.
package com.bun.miitmdid.supplier;

public interface InnerIdSupplier extends IdSupplier {

    boolean isSupported();

    String getUDID();
}
