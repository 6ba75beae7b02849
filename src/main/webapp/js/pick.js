// 选择窗口：把选中记录的主键和名称写回打开本窗口的页面中名为 pkField、nameField 的输入框，然后关闭
function pickTo(pkField, nameField, pk, name) {
	if (window.opener) {
		var pkInput = window.opener.document.getElementsByName(pkField)[0];
		var nameInput = window.opener.document.getElementsByName(nameField)[0];
		if (pkInput) pkInput.value = pk;
		if (nameInput) nameInput.value = name;
	}
	window.close();
}
// 打开选择窗口
function openPick(url) {
	window.open(url, 'pick', 'width=760,height=560,scrollbars=yes,resizable=yes');
}
