/*
 * Inverts AuthorizedTag's condition so the body shows when the user lacks the keys; with the ACL
 * option off, the body never shows.
 */
package com.valdevel.framework.tag;

import javax.servlet.jsp.JspTagException;

/**
 * Displays its body content only when {@link AuthorizedTag} would not,
 * i.e. when the user is not authorized for the given keys.
 */
public class NotAuthorizedTag extends AuthorizedTag {

	@Override
	protected boolean condition() throws JspTagException {
		return ! super.condition();
	}

}
