/*
 * Gives a header the same quick-return movement for an AbsListView, and can pass every scroll
 * callback on to one other listener. Each onScroll first forwards the call, then takes the
 * position from QuickReturnUtils.getScrollY, subtracts it from the previous one and adds the
 * difference to a total clamped between mMinHeaderTranslation and zero. That total is set as the
 * header's translationY and is passed to OnScrollListenerY. Instances come only from Builder,
 * whose build copies the header, minimum translation, callback and attached listener in one step.
 */
package com.jalmeza.android.parent2c.ui.quickreturn;

import android.view.View;
import android.widget.AbsListView;

public class QuickReturnListViewOnScrollListener implements AbsListView.OnScrollListener{
    	private final View mHeader;
        /**
         * Lower bound for the header translation; with the default of 0 both clamps hold the total
         * at 0, so the header never moves.
         */
        private final int mMinHeaderTranslation;
        private OnScrollListenerY mOnScrollListenerY;
        private int mPrevScrollY = 0;
        private int mHeaderDiffTotal = 0;
        private AbsListView.OnScrollListener attachedScrollListener;
        
        
        
        /**
         * Private, so Builder is the only way to create one; setters called on the builder after
         * build do not affect this instance.
         */
        private QuickReturnListViewOnScrollListener (Builder builder) {
            mHeader = builder.mHeader;
            mMinHeaderTranslation = builder.mMinHeaderTranslation;
            mOnScrollListenerY = builder.mOnScrollListenerY;
            attachedScrollListener = builder.attachedScrollListener;
        }

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			if(attachedScrollListener != null) {
				attachedScrollListener.onScrollStateChanged(view, scrollState);
			}
			
		}

		@Override
		public void onScroll(AbsListView listview, int firstVisibleItem,int visibleItemCount, int totalItemCount) {
			// Forwarded before any header work, so the attached listener gets every call,
			// including those where the position has not changed.
			if(attachedScrollListener != null) {
				attachedScrollListener.onScroll(listview, firstVisibleItem, visibleItemCount, totalItemCount);
			}
			final int scrollY = QuickReturnUtils.getScrollY(listview);
			int diff = mPrevScrollY - scrollY;
			if (diff != 0) {
				if(diff < 0){
					// Scrolling down pushes the header up but not past the minimum; with minimum
					// -150, total -100 and diff -80, max(-180, -150) gives -150.
					mHeaderDiffTotal = Math.max(mHeaderDiffTotal + diff, mMinHeaderTranslation);
				}else {
					mHeaderDiffTotal = Math.min(Math.max(mHeaderDiffTotal + diff, mMinHeaderTranslation), 0);
				}
				if(mHeader!=null) {
					mHeader.setTranslationY(mHeaderDiffTotal);
				}
				// Called only when the position changed, and with the already clamped total rather
				// than the raw scroll position.
				if(mOnScrollListenerY!=null) {
					mOnScrollListenerY.onScrollY(mHeaderDiffTotal);
				}
			}
	
			mPrevScrollY = scrollY;
		}

		public interface OnScrollListenerY {
			/**
			 * Called with the current header translation when the list scrolls.
			 */
			void onScrollY(int scrollY);
			void onPagerScroll();
		}
		
		public static class Builder{
			
			/**
			    * The view that is translated while the list scrolls
			*/
            private View mHeader  = null;
            /**
			    * Receives the header translation on scroll
			 */
            private OnScrollListenerY mOnScrollListenerY = null;
            /**
             * The default of 0 keeps the header fixed unless a negative minimum is set.
             */
            private int mMinHeaderTranslation = 0;
            private AbsListView.OnScrollListener attachedScrollListener;
            
            public Builder headerView(View header){
                this.mHeader = header;
                return this;
            }
            
            public Builder minHeaderTranslation(int minHeaderTranslation){
                this.mMinHeaderTranslation = minHeaderTranslation;
                return this;
            }
            
            public Builder onScrollListenerY(OnScrollListenerY onScrollListenerY){
                this.mOnScrollListenerY = onScrollListenerY;
                return this;
            }
            
            public QuickReturnListViewOnScrollListener build(){
                return new QuickReturnListViewOnScrollListener(this);
            }

			/**
			 * Only one attached listener is kept, so a later call replaces the earlier one.
			 */
			public Builder addOnScrollListener(AbsListView.OnScrollListener listener){
				this.attachedScrollListener = listener;
                 return this;
            }
			public AbsListView.OnScrollListener getAttachedScrollListener() {
				return attachedScrollListener;
			}

			/**
			 * Writes the same field as addOnScrollListener; it matters only if called before
			 * build.
			 */
			public void setAttachedScrollListener(AbsListView.OnScrollListener attachedScrollListener) {
				this.attachedScrollListener = attachedScrollListener;
			}
        }
}
