package unnamed;

import java.io.Serializable;

public abstract class Result
	implements Serializable
{
	/**
	 * The throwable held by a {@link Failure}, or null for any other value.
	 */
	public static Throwable exceptionOrNull(Object result)
	{
		// Null and non-Failure results both give null here.
		if (result instanceof Failure)
		{
			return ((Failure) result).exception;
		}
		return null;
	}
}
