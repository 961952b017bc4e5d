/*
 * Wraps a Future so callers can poll isDone or block in getResult, which returns null on interrupt
 * and rethrows a task failure's cause as GdxRuntimeException.
 */
package com.badlogic.gdx.utils.async;

import com.badlogic.gdx.utils.GdxRuntimeException;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class AsyncResult<T> {
	private final Future<T> future;

	AsyncResult (Future<T> future) {
		this.future = future;
	}

	public boolean isDone () {
		return future.isDone();
	}

	public T getResult () {
		try {
			return future.get();
		} catch (InterruptedException e) {
			return null;
		} catch (ExecutionException e) {
			throw new GdxRuntimeException(e.getCause());
		}
	}
}
