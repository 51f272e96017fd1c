/*
 * Reads two values from a remote service over raw binder calls: the IBinder goes through
 * i_2.a_2.a, then transactions 1 and 2 are sent on the resulting proxy with the same interface
 * token, and their string and flag are returned as a Pair.
 */
package app.oaid.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Pair;

import com.bytedance.bdtracker.u5;
import com.bytedance.dr.aidl.i_2;

public class OaidServiceConverter implements u5.b_2 {

    public OaidServiceConverter(OpenDeviceIdApi config) {
    }

    @Override
    public i_2 a(IBinder service) {
        return i_2.a_2.a(service);
    }

    @Override
    public Pair<String, Boolean> a(Object ipcService) throws RemoteException {
        i_2 service = (i_2) ipcService;
        if (service == null) {
            return null;
        }
        // The cast requires the service object to be an i_2.a_2.a_3; any other implementation
        // throws ClassCastException.
        i_2.a_2.a_3 proxy = (i_2.a_2.a_3) service;

        // transaction 1 reads the OAID string
        String oaid;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // Recycling in finally returns both parcels to the pool even when transact or
        // readException throws.
        try {
            data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
            proxy.a.transact(1, data, reply, 0);
            // readException rethrows any exception the remote side wrote, before the payload is
            // read.
            reply.readException();
            oaid = reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }

        // transaction 2 reads the limit-tracking flag
        boolean lat;
        Parcel limitData = Parcel.obtain();
        Parcel limitReply = Parcel.obtain();
        try {
            limitData.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
            proxy.a.transact(2, limitData, limitReply, 0);
            limitReply.readException();
            // Any nonzero int counts as true.
            lat = limitReply.readInt() != 0;
        } finally {
            limitReply.recycle();
            limitData.recycle();
        }
        return new Pair<String, Boolean>(oaid, lat);
    }
}
