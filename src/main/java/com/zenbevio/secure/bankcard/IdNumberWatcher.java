/*
 * Normalises the ID number in the page's ID edit, moves focus on once it has 18 characters, then
 * posts message 1 to the page handler. Below 18 characters a lowercase x is stripped; at exactly
 * 18 an uppercase X becomes lowercase.
 */
package com.zenbevio.secure.bankcard;

import android.text.Editable;
import android.view.View;

import com.zenbevio.secure.util.CardFormatter.FormatResult;
import com.zenbevio.secure.util.CommonUtils;
import com.zenbevio.secure.util.EditTextUtils;
import com.zenbevio.secure.util.SimpleTextWatcher;

class IdNumberWatcher extends SimpleTextWatcher {
    final BankCardPage page;

    IdNumberWatcher(BankCardPage page) {
        this.page = page;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    	FormatResult result = new FormatResult(editable.toString(),
    			page.idNoEdit.getSelectionStart());
    	 if (!CommonUtils.isEmpty(result.text)) {
    		 // For example, "11010x" has six characters, so it becomes "11010" with the cursor at
    		 // the end.
    		 if(result.text.contains("x") && result.text.length() < 18){
    			 page.idNoEdit.setText(result.text.replaceAll("x", ""));
    			 // Places the cursor at the end of the text left after the x is removed.
    			 page.idNoEdit.setSelection(page.idNoEdit.getText().length());
    		 }
    	 } 
    	// The length rules keep the two rewrites apart, since the one above needs fewer than 18
    	// characters and this one exactly 18.
    	if (!CommonUtils.isEmpty(result.text)) {
    		if(result.text.contains("X") && result.text.length() == 18){
    			 page.idNoEdit.setText(result.text.replace("X", "x"));
    			 page.idNoEdit.setSelection(result.selection);
    		 }
    		
    	}
    	
    	if (page.idNoEdit.isFocused()) {
    		if (!CommonUtils.isEmpty(result.text)) {
    			// The check uses the text read before any rewrite; at 18 characters the only
    			// rewrite keeps the length, so the result is the same.
    			if (result.text.length()==18) {
    				if (page.cvvLayout.getVisibility() == View.VISIBLE && !page.isFlagSet(6)) {
    					EditTextUtils.focus(page.validTimeView);
    				} else {
    					if (page.idNoLayout.getVisibility() == View.VISIBLE && !page.isFlagSet(6)) {
    						EditTextUtils.focus(page.cvvEdit);
    					} else {
    						EditTextUtils.focus(page.phoneEdit);
    					}
    				}
    			}
    		}
    	}
    	
    	page.handler.obtainMessage(1).sendToTarget();
    }
}
