/*
 * Drives the consignor and consignee pickers of the driver order form through the company member
 * screen and checks what each choice writes back into the form. The first pass opens the picker by
 * hand to check its title and grouped list, then backs out and passes the empty result on. The
 * later passes use chooseMember, which takes a group position and a child position.
 */
package com.cyrivel.muniu.logistics.fragment.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.activity.user.CompanyMemberActivity;

import java.time.Duration;

import org.junit.Test;

public class CompanyMemberChoiceTest extends OrderFormTestCase {

    @Test
    public void choosesConsignorAndConsigneeFromTheBranches() {
        home(1001);
        Fragment form = openForm(R.id.lytOrderByDriver, "tag_driver");
        click(form, R.id.lytConsignor);
        Intent request = nextStartedActivity();
        CompanyMemberActivity members = launch(CompanyMemberActivity.class, request);
        assertEquals(app().getString(R.string.choose_consignor), ((TextView) members.findViewById(R.id.txtTitle)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ExpandableListView list = members.findViewById(R.id.expandableListView);
        // The list is read only once both branch groups are loaded and expanded.
        await(() -> list.getExpandableListAdapter().getGroupCount() == 2 && list.isGroupExpanded(0) && list.isGroupExpanded(1));
        TextView header = list.getChildAt(0).findViewById(R.id.txtCompanyName);
        // The branch header shows the company name and its telephone run together, with no
        // separator.
        assertEquals("Sample Logistics021-55550100", header.getText().toString());
        members.findViewById(R.id.imgBack).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picker's result code and intent are handed to the form's screen by hand. Backing out
        // this way must leave the consignor block hidden.
        shadowOf(screen).receiveResult(request, shadowOf(members).getResultCode(), shadowOf(members).getResultIntent());
        assertEquals(View.GONE, form.getView().findViewById(R.id.lytConsignorInfo).getVisibility());

        // The consignor comes from group 0, child 0, and the consignee from group 1, child 1. The
        // assertions below pin the name, mobile and telephone that each choice fills in.
        chooseMember(form, R.id.lytConsignor, 0, 0);
        chooseMember(form, R.id.lytConsignee, 1, 1);
        assertEquals(View.VISIBLE, form.getView().findViewById(R.id.lytConsignorInfo).getVisibility());
        assertEquals("Captain Zhang", text(form, R.id.txtConsignor));
        assertEquals("13800000001", text(form, R.id.txtConsignorMobile));
        assertEquals("021-55550100", text(form, R.id.txtConsignorTelephone));
        assertEquals("Liu Yang", text(form, R.id.txtConsignee));
        assertEquals("13800000004", text(form, R.id.txtConsigneeMobile));
        assertEquals("010-55550200", text(form, R.id.txtConsigneeTelephone));
    }
}
