package com.melneren.cricketworldcup;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.text.InputType;
import android.widget.EditText;

import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.HorizontalAlign;

/**
 * The main menu's name field. It shows the saved player name; a tap opens a dialog to change it,
 * and OK saves the new name.
 */
public class InputText extends TiledSprite
{
	/**
	 * The field and the match HUD show the name in Texts of fixed capacity, so a name is at most
	 * this long.
	 */
	private static final int MAX_LENGTH = 10;

	private final String title;
	private final String message;
	private final Context context;
	private final Text text;
	private boolean isPassword;
	private String value;

	public InputText(float pX, float pY, String title, String message, ITiledTextureRegion texture, Font font, int textOffsetX, int textOffsetY, VertexBufferObjectManager vbom, Context context)
	{
		super(pX, pY, texture, vbom);
		this.title = title;
		this.message = message;
		this.context = context;
		text = new Text(textOffsetX, textOffsetY, font, "0123456789", new TextOptions(HorizontalAlign.LEFT), vbom);
		attachChild(text);
		setValue(SaveManager.getInstance().getPlayerName());
	}

	public void setPassword(boolean isPassword)
	{
		this.isPassword = isPassword;
		setValue(value);
	}

	private void setValue(String value)
	{
		this.value = value;
		text.setText(isPassword ? value.replaceAll(".", "*") : value);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
	{
		if (pSceneTouchEvent.isActionDown())
		{
			setCurrentTileIndex(1);
		}
		else if (pSceneTouchEvent.isActionUp())
		{
			setCurrentTileIndex(0);
			showTextInput();
		}
		return true;
	}

	/**
	 * The dialog is built on the UI thread, as Android views must be.
	 */
	private void showTextInput()
	{
		((Activity) context).runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				final EditText editText = new EditText(context);
				editText.setText(value);
				editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(MAX_LENGTH) });
				if (isPassword)
				{
					editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
				}
				new AlertDialog.Builder(context)
						.setTitle(title)
						.setMessage(message)
						.setView(editText)
						.setPositiveButton("OK", new DialogInterface.OnClickListener()
						{
							@Override
							public void onClick(DialogInterface dialog, int which)
							{
								setValue(editText.getText().toString());
								SaveManager.getInstance().setPlayerName(value);
							}
						})
						.setNegativeButton("Cancel", null)
						.show();
			}
		});
	}
}
