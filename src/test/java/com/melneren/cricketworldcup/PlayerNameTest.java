/*
 * Takes the name field through an accepted edit, a cancelled edit and a match start. At each step
 * it checks the saved name, the menu's label and the text the dialog starts with.
 */
package com.melneren.cricketworldcup;

import static com.melneren.cricketworldcup.GameTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;

import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Player name: the main menu's name field changes the saved name with OK, keeps it on Cancel, and the match shows it. */
@RunWith(RobolectricTestRunner.class)
public class PlayerNameTest
{
	@Test
	public void nameFieldSavesTheNameForTheMatch()
	{
		launchToMenu();
		MainMenuScene menu = (MainMenuScene) scene();
		// Keeping this one Text object lets later checks see whether the menu updates its label in
		// place.
		Text shown = field(menu.playername, "text");
		assertEquals("Player", shown.getText().toString());

		tap(menu.playername);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		EditText input = (EditText) shadowOf(dialog).getView();
		assertEquals("Player", input.getText().toString());
		input.setText("Sachin");
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs whatever the OK handler posted before the saved name and the
		// label are read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Sachin", SaveManager.getInstance().getPlayerName());
		assertEquals("Sachin", shown.getText().toString());

		tap(menu.playername);
		AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
		// Each tap builds a new dialog, and that dialog starts with the saved name.
		assertNotSame(dialog, second);
		EditText secondInput = (EditText) shadowOf(second).getView();
		assertEquals("Sachin", secondInput.getText().toString());
		secondInput.setText("Rahul");
		second.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Cancel has to leave both the saved name and the label on the earlier value.
		assertEquals("Sachin", SaveManager.getInstance().getPlayerName());
		assertEquals("Sachin", shown.getText().toString());

		GameScene match = startMatch(1);
		// The match label shows the name saved through the menu.
		assertEquals("Sachin", match.playerText.getText().toString());
	}
}
