// Stand-in for com.bun.miitmdid.core.IIdentifierListener of the MSA device-identifier SDK
// (miit_mdid), which no registry serves: the callback MdidSdkHelper.InitSdk reports to.
package com.bun.miitmdid.core;

import com.bun.miitmdid.supplier.IdSupplier;

public interface IIdentifierListener {

    void OnSupport(boolean support, IdSupplier supplier);
}
