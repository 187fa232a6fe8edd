/*
 * Receives the identifier SDK callback, copies the OAID and AAID into the static fields of
 * DeviceIds, shuts the supplier down and logs all three ids.
 */
package device.identifier;

import device.identifier.util.Logger;

import com.bun.miitmdid.core.IIdentifierListener;
import com.bun.miitmdid.supplier.IdSupplier;

final class DeviceIdListener implements IIdentifierListener {
    @Override
    public void OnSupport(boolean support, IdSupplier supplier) {
        // If the device is unsupported or there is no supplier, DeviceIds.oaid and aaid keep their
        // previous values, which start as empty strings.
        if (!support || supplier == null) {
            return;
        }
        DeviceIds.oaid = supplier.getOAID();
        String vaid = supplier.getVAID();
        DeviceIds.aaid = supplier.getAAID();
        // Past the early return, support is always true, so the log always begins with "support:
        // true".
        String msg = "support: " + (support ? "true" : "false") + "\n";
        msg += "OAID: " + DeviceIds.oaid + "\n";
        msg += "VAID: " + vaid + "\n";
        msg += "AAID: " + DeviceIds.aaid + "\n";
        supplier.shutDown();
        Logger.log(msg);
    }
}
