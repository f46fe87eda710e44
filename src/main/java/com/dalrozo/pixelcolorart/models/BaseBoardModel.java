/*
 * Loads a paged list from a subclass and keeps every page it has loaded in one list. load starts
 * over at page 1, and nextLoad moves to the next page only while hasNext is true. hasNext depends
 * on a totalPage that the subclass sets through setTotalPage. Each wrapped callback appends the
 * page to dataList first, then hands the caller a shallow clone of that page. accept answers from
 * the cached list once it exists, and loads page 1 otherwise.
 */
package com.dalrozo.pixelcolorart.models;

import android.content.Context;

import java.util.ArrayList;

abstract public class BaseBoardModel<T> {

	private int					totalPage	=	0;
	private int					nowPage		=	1;

	protected ArrayList<T>		dataList	=	null;

	/**
	 * Subclasses fetch the given page and report it through the listener. They should also call
	 * setTotalPage, or hasNext stays false and nextLoad does nothing.
	 */
	abstract protected void load ( Context context, final int page, final OnLoadCompleteListener onLoadCompleteListener );

	public void load ( Context context, final OnLoadCompleteListener onLoadCompleteListener ) {
		clear ( );
		load ( context, nowPage, new OnLoadCompleteListener ( ) {
			@Override
			public void onLoadComplete ( ArrayList<?> result ) {
				// Appending before the caller's callback runs means getCount and getData already
				// include this page inside onLoadComplete.
				addAll ( result );
				onLoadCompleteListener.onLoadComplete ( (ArrayList<?>) result.clone ( ) );
			}
		} );
	}

	public void nextLoad ( Context context, final OnLoadCompleteListener onLoadCompleteListener ) {
		if ( hasNext ( ) ) {
			// nowPage advances when the request starts, not when it completes.
			nowPage++;
			load ( context, nowPage, new OnLoadCompleteListener ( ) {
				@Override
				public void onLoadComplete ( ArrayList<?> result ) {
					addAll ( result );
					onLoadCompleteListener.onLoadComplete ( (ArrayList<?>) result.clone ( ) );
				}
			} );
		}
	}

	public void addAll ( ArrayList<?> datas ) {
		if ( dataList == null ) {
			dataList	=	new ArrayList<T> ( );
		}

		for ( Object data : datas ) {
			// Because of erasure, the cast to T is unchecked. An element of the wrong type is only
			// caught later, when a caller reads it as T.
			dataList.add ( (T) data );
		}
	}

	public void add ( Object data ) {
		if ( dataList == null ) {
			dataList	=	new ArrayList<T> ( );
		}

		dataList.add ( (T) data );
	}

	public int getCount ( ) {
		return dataList == null ? 0 : dataList.size ( );
	}

	public T getData ( int position ) {
		// Throws NullPointerException before anything has been loaded, or after clear, because
		// dataList is null then.
		return dataList.get ( position );
	}

	public void setData ( int position, T data ) {
		dataList.set ( position, data );
	}

	public void clear ( ) {
		nowPage		=	1;
		// Nulling the list instead of emptying it makes accept reload, and it makes getCount
		// return 0.
		dataList	=	null;
	}

	public void accept ( Context context, final OnLoadCompleteListener onLoadCompleteListener ) {
		if ( dataList == null ) {
			load ( context, onLoadCompleteListener );
		} else {
			// The live dataList is passed here, not a clone, so changes the listener makes affect
			// this model.
			onLoadCompleteListener.onLoadComplete ( dataList );
		}
	}

	protected void setTotalPage ( int size ) {
		totalPage	=	size;
	}

	public boolean hasNext ( ) {
		// True while a page after nowPage exists: with totalPage 3, pages 1 and 2 give true and
		// page 3 gives false.
		return nowPage < totalPage;
	}

	public interface OnLoadCompleteListener {
		public void onLoadComplete ( ArrayList<?> result );
	}
}
