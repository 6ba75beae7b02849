-- pdcajob schema and seed data for MariaDB (createdb.sh loads it)
-- 组织、权限、列表字典、通告、经验库、消息 (MariaDB)

-- 部门
create table department (
  pk int auto_increment primary key,
  name varchar(255),
  parent_pk int,
  create_time varchar(255)
) engine=InnoDB default charset=utf8mb4;

-- 权限资源分类
create table resource_class (
  pk varchar(100) not null primary key,
  name varchar(255),
  inner_res int,
  sort int
) engine=InnoDB default charset=utf8mb4;

-- 角色
create table role (
  pk int auto_increment primary key,
  operator int,
  name varchar(255),
  remarks text
) engine=InnoDB default charset=utf8mb4;

-- 角色资源
create table role_resources (
  pk int auto_increment primary key,
  role int,
  resource int,
  -- 删除角色时一并删除其资源与操作员角色，登录读取角色资源时不经过 role 表
  foreign key (role) references role(pk) on delete cascade
) engine=InnoDB default charset=utf8mb4;

-- 操作员角色
create table operator_role (
  pk int auto_increment primary key,
  operator int,
  role int,
  foreign key (role) references role(pk) on delete cascade
) engine=InnoDB default charset=utf8mb4;

-- 系统设置
create table system_set (
  pk varchar(100) not null primary key,
  smtp_server varchar(255),
  email_password varchar(255),
  email_user_name varchar(255),
  from_email varchar(255),
  need_send_email int
) engine=InnoDB default charset=utf8mb4;

-- 系统通告
create table notice (
  pk int auto_increment primary key,
  operator int,
  title varchar(255),
  content text,
  create_time varchar(255)
) engine=InnoDB default charset=utf8mb4;

-- 经验库
create table experience (
  pk int auto_increment primary key,
  title varchar(255),
  experience_type int,
  content text,
  solution text,
  create_time varchar(255),
  create_user varchar(255)
) engine=InnoDB default charset=utf8mb4;

-- 操作员
create table operator (
  pk int auto_increment primary key,
  department int,
  name varchar(255),
  pass_word varchar(255),
  real_name varchar(255),
  enabled_type int,
  email varchar(255),
  telephone varchar(255),
  mobile varchar(255),
  in_doing text,
  postcode varchar(255),
  address text,
  idcard varchar(255),
  native varchar(255),
  national varchar(255),
  politics_type int,
  edu_type int,
  employment_to varchar(255),
  employment_from varchar(255),
  job_type varchar(255),
  province_type int,
  city_type int,
  birthday varchar(255),
  sex_type varchar(255),
  photo_file varchar(255),
  lever_flag int,
  remarks text,
  create_time varchar(255),
  create_user int,
  del_it int
) engine=InnoDB default charset=utf8mb4;

-- 操作员资源
create table operator_resource (
  pk int auto_increment primary key,
  operator int,
  resource int
) engine=InnoDB default charset=utf8mb4;

-- 权限资源
create table resource (
  pk int auto_increment primary key,
  resource_class varchar(100),
  name varchar(255),
  description varchar(255),
  inner_res int
) engine=InnoDB default charset=utf8mb4;

-- 列表分类
create table list_class (
  pk int auto_increment primary key,
  name varchar(255),
  description varchar(255),
  parent_pk int,
  inner_flag int
) engine=InnoDB default charset=utf8mb4;

-- 列表项
create table list_value (
  pk int auto_increment primary key,
  list_class int,
  name varchar(255),
  show_it int,
  alias_code varchar(255),
  -- 删除分类时一并删除其列表项，SelectorCache 载入列表项时其分类必须存在
  foreign key (list_class) references list_class(pk) on delete cascade
) engine=InnoDB default charset=utf8mb4;

-- 消息
create table messages (
  pk int auto_increment primary key,
  form_user int,
  to_user int,
  title varchar(255),
  content text,
  create_time varchar(255),
  attr_file varchar(255)
) engine=InnoDB default charset=utf8mb4;

-- 消息盒子
create table messages_box (
  pk int auto_increment primary key,
  form_user int,
  to_user int,
  title varchar(255),
  content text,
  create_time varchar(255),
  attr_file varchar(255),
  view_it int,
  message_type int
) engine=InnoDB default charset=utf8mb4;

-- ============ 初始数据 ============

-- 部门：parent_pk 0 即 Tree.ROOT_ID
insert into department(pk, name, parent_pk, create_time) values(1, '总部', 0, '2026-01-01 00:00:00');

-- 列表分类与列表项：show_it = 0 的项才进入 SelectorCache；parent_pk 0 为顶级分类
-- enabledType 的“启用”项编号须等于 LoginForm.ACCOUNT_ENABLE_YES (1)
insert into list_class(pk, name, description, parent_pk, inner_flag) values(1, 'enabledType', '用户状态', 0, 0);
insert into list_value(pk, list_class, name, show_it, alias_code) values(1, 1, '启用', 0, null);
insert into list_value(pk, list_class, name, show_it, alias_code) values(2, 1, '禁用', 0, null);
insert into list_class(pk, name, description, parent_pk, inner_flag) values(2, 'politicsType', '政治面貌', 0, 0);
insert into list_value(pk, list_class, name, show_it, alias_code) values(3, 2, '群众', 0, null);
insert into list_value(pk, list_class, name, show_it, alias_code) values(4, 2, '共青团员', 0, null);
insert into list_value(pk, list_class, name, show_it, alias_code) values(5, 2, '中共党员', 0, null);
insert into list_class(pk, name, description, parent_pk, inner_flag) values(3, 'eduType', '学历', 0, 0);
insert into list_value(pk, list_class, name, show_it, alias_code) values(6, 3, '高中', 0, null);
insert into list_value(pk, list_class, name, show_it, alias_code) values(7, 3, '大专', 0, null);
insert into list_value(pk, list_class, name, show_it, alias_code) values(8, 3, '本科', 0, null);
insert into list_value(pk, list_class, name, show_it, alias_code) values(9, 3, '硕士', 0, null);
insert into list_value(pk, list_class, name, show_it, alias_code) values(10, 3, '博士', 0, null);
insert into list_class(pk, name, description, parent_pk, inner_flag) values(4, 'jobType', '职位', 0, 0);
insert into list_value(pk, list_class, name, show_it, alias_code) values(11, 4, '经理', 0, null);
insert into list_value(pk, list_class, name, show_it, alias_code) values(12, 4, '主管', 0, null);
insert into list_value(pk, list_class, name, show_it, alias_code) values(13, 4, '职员', 0, null);
insert into list_class(pk, name, description, parent_pk, inner_flag) values(5, 'provinceType', '省份', 0, 0);
insert into list_value(pk, list_class, name, show_it, alias_code) values(14, 5, '北京', 0, null);
insert into list_value(pk, list_class, name, show_it, alias_code) values(15, 5, '上海', 0, null);
insert into list_value(pk, list_class, name, show_it, alias_code) values(16, 5, '广东', 0, null);
insert into list_class(pk, name, description, parent_pk, inner_flag) values(6, 'cityType', '城市', 0, 0);
insert into list_value(pk, list_class, name, show_it, alias_code) values(17, 6, '北京', 0, null);
insert into list_value(pk, list_class, name, show_it, alias_code) values(18, 6, '上海', 0, null);
insert into list_value(pk, list_class, name, show_it, alias_code) values(19, 6, '广州', 0, null);
insert into list_class(pk, name, description, parent_pk, inner_flag) values(7, 'sexType', '性别', 0, 0);
insert into list_value(pk, list_class, name, show_it, alias_code) values(20, 7, '男', 0, null);
insert into list_value(pk, list_class, name, show_it, alias_code) values(21, 7, '女', 0, null);
insert into list_class(pk, name, description, parent_pk, inner_flag) values(8, 'planType', '计划类型', 0, 0);
insert into list_value(pk, list_class, name, show_it, alias_code) values(22, 8, '年度计划', 0, null);
insert into list_value(pk, list_class, name, show_it, alias_code) values(23, 8, '季度计划', 0, null);
insert into list_value(pk, list_class, name, show_it, alias_code) values(24, 8, '月度计划', 0, null);
insert into list_value(pk, list_class, name, show_it, alias_code) values(25, 8, '周计划', 0, null);
insert into list_class(pk, name, description, parent_pk, inner_flag) values(9, 'priorityType', '优先级', 0, 0);
insert into list_value(pk, list_class, name, show_it, alias_code) values(26, 9, '高', 0, null);
insert into list_value(pk, list_class, name, show_it, alias_code) values(27, 9, '中', 0, null);
insert into list_value(pk, list_class, name, show_it, alias_code) values(28, 9, '低', 0, null);
insert into list_class(pk, name, description, parent_pk, inner_flag) values(10, 'qualityStatusType', '质量状态', 0, 0);
insert into list_value(pk, list_class, name, show_it, alias_code) values(29, 10, '优异', 0, null);
insert into list_value(pk, list_class, name, show_it, alias_code) values(30, 10, '良好', 0, null);
insert into list_value(pk, list_class, name, show_it, alias_code) values(31, 10, '及格', 0, null);
insert into list_value(pk, list_class, name, show_it, alias_code) values(32, 10, '待整改', 0, null);
insert into list_class(pk, name, description, parent_pk, inner_flag) values(11, 'experienceType', '经验类型', 0, 0);
insert into list_value(pk, list_class, name, show_it, alias_code) values(33, 11, '通用经验', 0, 'experience_common');
insert into list_value(pk, list_class, name, show_it, alias_code) values(34, 11, '技术经验', 0, null);
insert into list_value(pk, list_class, name, show_it, alias_code) values(35, 11, '管理经验', 0, null);

-- 管理员 admin / admin：pass_word 为密码的 MD5 十六进制值；enabled_type 1 = 启用
insert into operator(pk, department, name, pass_word, real_name, enabled_type, email, lever_flag, create_time, create_user, del_it) values(1, 1, 'admin', '21232f297a57a5a743894a0e4a801fc3', '系统管理员', 1, '', 0, '2026-01-01 00:00:00', 1, 0);

-- 权限资源：每个实体一个分类 (主键为实体类名)，资源名 add_x/edit_x/del_x/view_x/list_x，x 为首字母小写的类名
insert into resource_class(pk, name, inner_res, sort) values('Department', '部门管理', 0, 1);
insert into resource(name, description, inner_res, resource_class) values('add_department', '新增', 0, 'Department');
insert into resource(name, description, inner_res, resource_class) values('edit_department', '编辑', 0, 'Department');
insert into resource(name, description, inner_res, resource_class) values('del_department', '删除', 0, 'Department');
insert into resource(name, description, inner_res, resource_class) values('view_department', '查看', 0, 'Department');
insert into resource(name, description, inner_res, resource_class) values('list_department', '列表', 0, 'Department');
insert into resource_class(pk, name, inner_res, sort) values('Operator', '操作员管理', 0, 2);
insert into resource(name, description, inner_res, resource_class) values('add_operator', '新增', 0, 'Operator');
insert into resource(name, description, inner_res, resource_class) values('edit_operator', '编辑', 0, 'Operator');
insert into resource(name, description, inner_res, resource_class) values('del_operator', '删除', 0, 'Operator');
insert into resource(name, description, inner_res, resource_class) values('view_operator', '查看', 0, 'Operator');
insert into resource(name, description, inner_res, resource_class) values('list_operator', '列表', 0, 'Operator');
insert into resource_class(pk, name, inner_res, sort) values('OperatorRole', '操作员角色', 0, 3);
insert into resource(name, description, inner_res, resource_class) values('add_operatorRole', '新增', 0, 'OperatorRole');
insert into resource(name, description, inner_res, resource_class) values('edit_operatorRole', '编辑', 0, 'OperatorRole');
insert into resource(name, description, inner_res, resource_class) values('del_operatorRole', '删除', 0, 'OperatorRole');
insert into resource(name, description, inner_res, resource_class) values('view_operatorRole', '查看', 0, 'OperatorRole');
insert into resource(name, description, inner_res, resource_class) values('list_operatorRole', '列表', 0, 'OperatorRole');
insert into resource_class(pk, name, inner_res, sort) values('OperatorResource', '操作员权限', 0, 4);
insert into resource(name, description, inner_res, resource_class) values('add_operatorResource', '新增', 0, 'OperatorResource');
insert into resource(name, description, inner_res, resource_class) values('edit_operatorResource', '编辑', 0, 'OperatorResource');
insert into resource(name, description, inner_res, resource_class) values('del_operatorResource', '删除', 0, 'OperatorResource');
insert into resource(name, description, inner_res, resource_class) values('view_operatorResource', '查看', 0, 'OperatorResource');
insert into resource(name, description, inner_res, resource_class) values('list_operatorResource', '列表', 0, 'OperatorResource');
insert into resource_class(pk, name, inner_res, sort) values('Role', '角色管理', 0, 5);
insert into resource(name, description, inner_res, resource_class) values('add_role', '新增', 0, 'Role');
insert into resource(name, description, inner_res, resource_class) values('edit_role', '编辑', 0, 'Role');
insert into resource(name, description, inner_res, resource_class) values('del_role', '删除', 0, 'Role');
insert into resource(name, description, inner_res, resource_class) values('view_role', '查看', 0, 'Role');
insert into resource(name, description, inner_res, resource_class) values('list_role', '列表', 0, 'Role');
insert into resource_class(pk, name, inner_res, sort) values('Resource', '权限资源', 0, 6);
insert into resource(name, description, inner_res, resource_class) values('add_resource', '新增', 0, 'Resource');
insert into resource(name, description, inner_res, resource_class) values('edit_resource', '编辑', 0, 'Resource');
insert into resource(name, description, inner_res, resource_class) values('del_resource', '删除', 0, 'Resource');
insert into resource(name, description, inner_res, resource_class) values('view_resource', '查看', 0, 'Resource');
insert into resource(name, description, inner_res, resource_class) values('list_resource', '列表', 0, 'Resource');
insert into resource_class(pk, name, inner_res, sort) values('ListClass', '列表分类', 0, 7);
insert into resource(name, description, inner_res, resource_class) values('add_listClass', '新增', 0, 'ListClass');
insert into resource(name, description, inner_res, resource_class) values('edit_listClass', '编辑', 0, 'ListClass');
insert into resource(name, description, inner_res, resource_class) values('del_listClass', '删除', 0, 'ListClass');
insert into resource(name, description, inner_res, resource_class) values('view_listClass', '查看', 0, 'ListClass');
insert into resource(name, description, inner_res, resource_class) values('list_listClass', '列表', 0, 'ListClass');
insert into resource_class(pk, name, inner_res, sort) values('ListValue', '列表项', 0, 8);
insert into resource(name, description, inner_res, resource_class) values('add_listValue', '新增', 0, 'ListValue');
insert into resource(name, description, inner_res, resource_class) values('edit_listValue', '编辑', 0, 'ListValue');
insert into resource(name, description, inner_res, resource_class) values('del_listValue', '删除', 0, 'ListValue');
insert into resource(name, description, inner_res, resource_class) values('view_listValue', '查看', 0, 'ListValue');
insert into resource(name, description, inner_res, resource_class) values('list_listValue', '列表', 0, 'ListValue');
insert into resource_class(pk, name, inner_res, sort) values('Notice', '系统通告', 0, 9);
insert into resource(name, description, inner_res, resource_class) values('add_notice', '新增', 0, 'Notice');
insert into resource(name, description, inner_res, resource_class) values('edit_notice', '编辑', 0, 'Notice');
insert into resource(name, description, inner_res, resource_class) values('del_notice', '删除', 0, 'Notice');
insert into resource(name, description, inner_res, resource_class) values('view_notice', '查看', 0, 'Notice');
insert into resource(name, description, inner_res, resource_class) values('list_notice', '列表', 0, 'Notice');
insert into resource_class(pk, name, inner_res, sort) values('Experience', '经验库', 0, 10);
insert into resource(name, description, inner_res, resource_class) values('add_experience', '新增', 0, 'Experience');
insert into resource(name, description, inner_res, resource_class) values('edit_experience', '编辑', 0, 'Experience');
insert into resource(name, description, inner_res, resource_class) values('del_experience', '删除', 0, 'Experience');
insert into resource(name, description, inner_res, resource_class) values('view_experience', '查看', 0, 'Experience');
insert into resource(name, description, inner_res, resource_class) values('list_experience', '列表', 0, 'Experience');
insert into resource_class(pk, name, inner_res, sort) values('Messages', '消息', 0, 11);
insert into resource(name, description, inner_res, resource_class) values('add_messages', '新增', 0, 'Messages');
insert into resource(name, description, inner_res, resource_class) values('edit_messages', '编辑', 0, 'Messages');
insert into resource(name, description, inner_res, resource_class) values('del_messages', '删除', 0, 'Messages');
insert into resource(name, description, inner_res, resource_class) values('view_messages', '查看', 0, 'Messages');
insert into resource(name, description, inner_res, resource_class) values('list_messages', '列表', 0, 'Messages');
insert into resource_class(pk, name, inner_res, sort) values('MessagesBox', '消息盒子', 0, 12);
insert into resource(name, description, inner_res, resource_class) values('add_messagesBox', '新增', 0, 'MessagesBox');
insert into resource(name, description, inner_res, resource_class) values('edit_messagesBox', '编辑', 0, 'MessagesBox');
insert into resource(name, description, inner_res, resource_class) values('del_messagesBox', '删除', 0, 'MessagesBox');
insert into resource(name, description, inner_res, resource_class) values('view_messagesBox', '查看', 0, 'MessagesBox');
insert into resource(name, description, inner_res, resource_class) values('list_messagesBox', '列表', 0, 'MessagesBox');
insert into resource_class(pk, name, inner_res, sort) values('Plan', '计划', 0, 13);
insert into resource(name, description, inner_res, resource_class) values('add_plan', '新增', 0, 'Plan');
insert into resource(name, description, inner_res, resource_class) values('edit_plan', '编辑', 0, 'Plan');
insert into resource(name, description, inner_res, resource_class) values('del_plan', '删除', 0, 'Plan');
insert into resource(name, description, inner_res, resource_class) values('view_plan', '查看', 0, 'Plan');
insert into resource(name, description, inner_res, resource_class) values('list_plan', '列表', 0, 'Plan');
insert into resource_class(pk, name, inner_res, sort) values('PlanChangeHistory', '计划变更历史', 0, 14);
insert into resource(name, description, inner_res, resource_class) values('add_planChangeHistory', '新增', 0, 'PlanChangeHistory');
insert into resource(name, description, inner_res, resource_class) values('edit_planChangeHistory', '编辑', 0, 'PlanChangeHistory');
insert into resource(name, description, inner_res, resource_class) values('del_planChangeHistory', '删除', 0, 'PlanChangeHistory');
insert into resource(name, description, inner_res, resource_class) values('view_planChangeHistory', '查看', 0, 'PlanChangeHistory');
insert into resource(name, description, inner_res, resource_class) values('list_planChangeHistory', '列表', 0, 'PlanChangeHistory');
insert into resource_class(pk, name, inner_res, sort) values('PlanCheckHistory', '计划检查结果', 0, 15);
insert into resource(name, description, inner_res, resource_class) values('add_planCheckHistory', '新增', 0, 'PlanCheckHistory');
insert into resource(name, description, inner_res, resource_class) values('edit_planCheckHistory', '编辑', 0, 'PlanCheckHistory');
insert into resource(name, description, inner_res, resource_class) values('del_planCheckHistory', '删除', 0, 'PlanCheckHistory');
insert into resource(name, description, inner_res, resource_class) values('view_planCheckHistory', '查看', 0, 'PlanCheckHistory');
insert into resource(name, description, inner_res, resource_class) values('list_planCheckHistory', '列表', 0, 'PlanCheckHistory');
insert into resource_class(pk, name, inner_res, sort) values('Task', '任务', 0, 16);
insert into resource(name, description, inner_res, resource_class) values('add_task', '新增', 0, 'Task');
insert into resource(name, description, inner_res, resource_class) values('edit_task', '编辑', 0, 'Task');
insert into resource(name, description, inner_res, resource_class) values('del_task', '删除', 0, 'Task');
insert into resource(name, description, inner_res, resource_class) values('view_task', '查看', 0, 'Task');
insert into resource(name, description, inner_res, resource_class) values('list_task', '列表', 0, 'Task');
insert into resource_class(pk, name, inner_res, sort) values('TaskControl', '任务控制', 0, 17);
insert into resource(name, description, inner_res, resource_class) values('add_taskControl', '新增', 0, 'TaskControl');
insert into resource(name, description, inner_res, resource_class) values('edit_taskControl', '编辑', 0, 'TaskControl');
insert into resource(name, description, inner_res, resource_class) values('del_taskControl', '删除', 0, 'TaskControl');
insert into resource(name, description, inner_res, resource_class) values('view_taskControl', '查看', 0, 'TaskControl');
insert into resource(name, description, inner_res, resource_class) values('list_taskControl', '列表', 0, 'TaskControl');
insert into resource_class(pk, name, inner_res, sort) values('WorkStatement', '工作汇报', 0, 18);
insert into resource(name, description, inner_res, resource_class) values('add_workStatement', '新增', 0, 'WorkStatement');
insert into resource(name, description, inner_res, resource_class) values('edit_workStatement', '编辑', 0, 'WorkStatement');
insert into resource(name, description, inner_res, resource_class) values('del_workStatement', '删除', 0, 'WorkStatement');
insert into resource(name, description, inner_res, resource_class) values('view_workStatement', '查看', 0, 'WorkStatement');
insert into resource(name, description, inner_res, resource_class) values('list_workStatement', '列表', 0, 'WorkStatement');
insert into resource_class(pk, name, inner_res, sort) values('PrivateDirectory', '个人文档目录', 0, 19);
insert into resource(name, description, inner_res, resource_class) values('add_privateDirectory', '新增', 0, 'PrivateDirectory');
insert into resource(name, description, inner_res, resource_class) values('edit_privateDirectory', '编辑', 0, 'PrivateDirectory');
insert into resource(name, description, inner_res, resource_class) values('del_privateDirectory', '删除', 0, 'PrivateDirectory');
insert into resource(name, description, inner_res, resource_class) values('view_privateDirectory', '查看', 0, 'PrivateDirectory');
insert into resource(name, description, inner_res, resource_class) values('list_privateDirectory', '列表', 0, 'PrivateDirectory');
insert into resource_class(pk, name, inner_res, sort) values('PrivateDocument', '个人文档', 0, 20);
insert into resource(name, description, inner_res, resource_class) values('add_privateDocument', '新增', 0, 'PrivateDocument');
insert into resource(name, description, inner_res, resource_class) values('edit_privateDocument', '编辑', 0, 'PrivateDocument');
insert into resource(name, description, inner_res, resource_class) values('del_privateDocument', '删除', 0, 'PrivateDocument');
insert into resource(name, description, inner_res, resource_class) values('view_privateDocument', '查看', 0, 'PrivateDocument');
insert into resource(name, description, inner_res, resource_class) values('list_privateDocument', '列表', 0, 'PrivateDocument');
insert into resource_class(pk, name, inner_res, sort) values('PublicDirectory', '公共文档目录', 0, 21);
insert into resource(name, description, inner_res, resource_class) values('add_publicDirectory', '新增', 0, 'PublicDirectory');
insert into resource(name, description, inner_res, resource_class) values('edit_publicDirectory', '编辑', 0, 'PublicDirectory');
insert into resource(name, description, inner_res, resource_class) values('del_publicDirectory', '删除', 0, 'PublicDirectory');
insert into resource(name, description, inner_res, resource_class) values('view_publicDirectory', '查看', 0, 'PublicDirectory');
insert into resource(name, description, inner_res, resource_class) values('list_publicDirectory', '列表', 0, 'PublicDirectory');
insert into resource_class(pk, name, inner_res, sort) values('PublicDocument', '公共文档', 0, 22);
insert into resource(name, description, inner_res, resource_class) values('add_publicDocument', '新增', 0, 'PublicDocument');
insert into resource(name, description, inner_res, resource_class) values('edit_publicDocument', '编辑', 0, 'PublicDocument');
insert into resource(name, description, inner_res, resource_class) values('del_publicDocument', '删除', 0, 'PublicDocument');
insert into resource(name, description, inner_res, resource_class) values('view_publicDocument', '查看', 0, 'PublicDocument');
insert into resource(name, description, inner_res, resource_class) values('list_publicDocument', '列表', 0, 'PublicDocument');

-- admin 拥有全部资源
insert into operator_resource(operator, resource) select 1, r.pk from resource r order by r.pk;

-- 邮件设置：不发送邮件
insert into system_set(pk, smtp_server, email_password, email_user_name, from_email, need_send_email) values('emailsetter', 'localhost', '', '', '', 0);

-- 计划、任务、工作汇报、文档 (MariaDB)

-- 计划
create table plan (
    pk int auto_increment primary key,
    create_user int,
    code varchar(255),
    name varchar(255),
    plan_type int,
    parent int,
    content text,
    attr_file varchar(255),
    start_time varchar(255),
    end_time varchar(255),
    quality_status_type int,
    score float,
    summary text,
    next text,
    create_time varchar(255),
    del_it int
) engine=InnoDB default charset=utf8mb4;

-- 计划变更历史
create table plan_change_history (
    pk int auto_increment primary key,
    operator int,
    code varchar(255),
    name varchar(255),
    plan_type int,
    parent int,
    content text,
    attr_file varchar(255),
    start_time varchar(255),
    end_time varchar(255),
    reason text,
    create_time varchar(255)
) engine=InnoDB default charset=utf8mb4;

-- 计划检查结果
create table plan_check_history (
    pk int auto_increment primary key,
    plan int,
    operator int,
    summary text,
    create_time varchar(255)
) engine=InnoDB default charset=utf8mb4;

-- 任务
create table task (
    pk int auto_increment primary key,
    operator int,
    plan int,
    code varchar(255),
    name varchar(255),
    belong int,
    do_user int,
    content text,
    attr_file varchar(255),
    start_time varchar(255),
    end_time varchar(255),
    priority_type int,
    task_status_type int,
    quality_status_type int,
    score float,
    create_time varchar(255),
    update_time varchar(255),
    solution text,
    share varchar(255),
    evaluate varchar(255),
    del_it int
) engine=InnoDB default charset=utf8mb4;

-- 任务控制
create table task_control (
    pk int auto_increment primary key,
    task int,
    operator int,
    content text,
    create_time varchar(255)
) engine=InnoDB default charset=utf8mb4;

-- 工作汇报
create table work_statement (
    pk int auto_increment primary key,
    accept_user int,
    create_user int,
    belong int,
    title varchar(255),
    content text,
    attr_file varchar(255),
    summary text,
    create_time varchar(255),
    create_del int,
    accept_del int
) engine=InnoDB default charset=utf8mb4;

-- 个人文档目录
create table private_directory (
    pk int auto_increment primary key,
    operator int,
    parent int,
    name varchar(255),
    create_time varchar(255)
) engine=InnoDB default charset=utf8mb4;

-- 个人文档
create table private_document (
    pk int auto_increment primary key,
    operator int,
    private_directory int,
    name varchar(255),
    ext varchar(255),
    size varchar(255),
    attr_file varchar(255),
    create_time varchar(255)
) engine=InnoDB default charset=utf8mb4;

-- 公共文档目录
create table public_directory (
    pk int auto_increment primary key,
    operator int,
    parent int,
    name varchar(255),
    create_time varchar(255)
) engine=InnoDB default charset=utf8mb4;

-- 公共文档
create table public_document (
    pk int auto_increment primary key,
    operator int,
    public_directory int,
    name varchar(255),
    ext varchar(255),
    size varchar(255),
    attr_file varchar(255),
    create_time varchar(255)
) engine=InnoDB default charset=utf8mb4;
