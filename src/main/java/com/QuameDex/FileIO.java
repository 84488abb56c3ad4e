/*
 * Loads a raw resource by id as trimmed UTF-8 text, using GameView's shared context.
 */
package com.QuameDex;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class FileIO
{
	private static FileIO m_Instance = new FileIO();
	public static FileIO GetInstance()
	{
		return m_Instance;
	}
	String GetRawString(int iRawIndex)
	{
		try(InputStream in = GameView.mContext.getResources().openRawResource(iRawIndex))
		{
			return new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
		}
		catch(IOException e)
		{
			Define.GetInstance().DebugLog(e.toString());
			// Read failures are logged and yield an empty string rather than throwing.
			return "";
		}
	}
}
