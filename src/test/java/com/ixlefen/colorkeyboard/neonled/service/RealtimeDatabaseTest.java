package com.ixlefen.colorkeyboard.neonled.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rule the account code rests on (its screens are not built yet): a value set at a path reaches
 * that path's listener on the main looper and maps back to the POJO, and a later change is told too.
 */
@RunWith(RobolectricTestRunner.class)
public class RealtimeDatabaseTest {
    public static class User {
        private String username;
        private Integer coin;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public Integer getCoin() {
            return coin;
        }

        public void setCoin(Integer coin) {
            this.coin = coin;
        }
    }

    @After
    public void tearDown() {
        FirebaseDatabase.getInstance().resetForTest();
    }

    @Test
    public void valueSetAtPathReachesListenerAndMapsBackToPojo() {
        List<DataSnapshot> told = new ArrayList<>();
        DatabaseReference ref = FirebaseDatabase.getInstance().getReference("users").child("u1");
        ref.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                told.add(snapshot);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        User user = new User();
        user.setUsername("Ann");
        user.setCoin(30);
        ref.setValue(user);
        FirebaseDatabase.getInstance().getReference("users/u1").updateChildren(Collections.singletonMap("coin", 50));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, told.size());
        assertFalse(told.get(0).exists());
        assertEquals("Ann", told.get(1).getValue(User.class).getUsername());
        assertEquals(Integer.valueOf(30), told.get(1).getValue(User.class).getCoin());
        assertEquals(Integer.valueOf(50), told.get(2).child("coin").getValue(Integer.class));
        assertEquals(Long.valueOf(50), told.get(2).child("coin").getValue());
    }
}
