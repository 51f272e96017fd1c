package com.garrolin.rb;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** rb job: account: the consumption records list what was bought. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountTest {

    @Test
    public void consumptionListed() throws Exception {
        StubServer server = RbTestSupport.setUp();
        JsonObject user = RbTestSupport.logIn(server, "13900000085");
        JsonObject order = new JsonObject();
        order.addProperty("orderId", server.store.nextId());
        order.addProperty("cmUserId", user.get("cmUserId").getAsInt());
        order.addProperty("bookName", "书505");
        order.addProperty("consumeType", "1");
        order.addProperty("buyCount", 1);
        order.addProperty("currencyCount", 10);
        server.store.array("rbOrders").add(order);
        com.garrolin.rb.jd_user.usercenter.ui.activity.ConsumptionHistoryActivity records = RbTestSupport.start(
                com.garrolin.rb.jd_user.usercenter.ui.activity.ConsumptionHistoryActivity.class, new Intent());
        RecyclerView rv = records.findViewById(R.id.aConsumptionHistory_Recycler);
        RbTestSupport.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
    }
}
