package com.ellerel.usinglabor.money;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;

import static org.robolectric.Shadows.shadowOf;

public class ZzSmokeTest extends MoneySteps {
    private void probe(String key) {
        int before = server.requests().size();
        try {
            tapMenu(key);
            settle();
            Intent i = shadowOf(app()).getNextStartedActivity();
            while (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(Activity.class.getName()))
                i = shadowOf(app()).getNextStartedActivity();
            System.out.println("PROBE " + key + " started " + (i == null ? null : i.getComponent()) + " toast=" + toast());
            if (i != null) {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(i.getComponent().getClassName());
                Activity a = open(c, i);
                settle();
                System.out.println("PROBE " + key + " texts " + texts(root(a)));
                System.out.println("PROBE " + key + " dialogs " + dialogTexts() + " toast=" + toast());
            }
        } catch (Throwable t) {
            System.out.println("PROBE " + key + " FAILED " + t);
            t.printStackTrace(System.out);
        }
        System.out.println("PROBE " + key + " requests " + server.requests().subList(before, server.requests().size()));
    }

    @Test
    public void smoke() {
        login("13800000009", "老板");
        project("一号工地", 4, "salary-list", "salary-pay", "bookkeeping-list", "bookkeeping-add", "settlement-list", "settlement-add",
                "export-wages", "export-signin", "export-userinfo", "managerloan-register", "managerloan-apply", "policy-buy", "book-list", "book-borrow");
        for (String key : new String[]{"salary", "bookkeeping", "settlement", "settlementworker", "managerloan", "export", "export-buildinfo", "policy", "mypolicy"}) {
            probe(key);
        }
    }
}
