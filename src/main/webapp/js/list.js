// 列表页按钮：把列表表单(ec:table 的表单，含勾选的 selectPks)提交到 url。
// need: 0 不要求勾选，1 必须正好勾选一条，2 至少勾选一条；confirmText 不为空时先确认。
function listSubmit(url, need, confirmText, formName) {
	var f = document.forms[formName || 'ec'];
	var n = 0;
	var boxes = document.getElementsByName('selectPks');
	for (var i = 0; i < boxes.length; i++) {
		if (boxes[i].checked) n++;
	}
	if (need == 1 && n != 1) { alert('请选择一条记录'); return; }
	if (need == 2 && n == 0) { alert('请至少选择一条记录'); return; }
	if (confirmText && !confirm(confirmText)) return;
	// 表格自动带上的 act 等隐藏域不再提交，act 由 url 决定
	var acts = document.getElementsByName('act');
	for (var j = 0; j < acts.length; j++) {
		acts[j].disabled = true;
	}
	f.action = url;
	f.submit();
}
