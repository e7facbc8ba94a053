/*
 * Defines integer error codes as public constants, grouped by numeric range: 100xx system, 200xx
 * passport, 201xx user, 202xx groups and friends, 203xx private messages, 204xx account binding
 * and import, 210xx upload, then 211xx to 214xx for comments, scores, stories and events. A static
 * initializer fills a private HashMap once, when the class is initialized, mapping most of these
 * constants to a Chinese message. getMsg is the only read path: a caller passes one of the
 * constants and gets that message text back, or null when the code has no entry.
 */
package com.selrovel.openapi.exception;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 错误码定义，以及错误码与错误信息的映射
 */
public class ErrorCode implements Serializable{

	/**
	 * The class has only static members, so a serialized instance carries no fields; the fixed UID
	 * only keeps the stream class descriptor stable.
	 */
	private static final long serialVersionUID = 8486383367266122588L;
	//系统级错误
	/**
	 * 鬼知道为啥出问题的
	 */
	public static final int clientError = 99999;
	/**
	 * 系统错误
	 */
	public static final int systemError = 10001;
	/**
	 * 服务不可用
	 */
	public static final int serviceUnavailable = 10002;
	/*
	 * 远程服务错误
	 */
	public static final int remoteServiceError = 10003;
	/**
	 * 任务过多，系统繁忙
	 */
	public static final int systemIsBusy = 10004;
	/**
	 * 任务过期
	 */
	public static final int jobExpired = 10005;
	/**
	 * 非法请求
	 */
	public static final int illegalRequest = 10006;
	/**
	 * 请求长度超过限制
	 */
	public static final int lengthOverLimit = 10007;
	/**
	 * 无效的参数
	 */
	public static final int illegalArgument = 10008;
	/**
	 * 请求数据条目超过限制
	 */
	public static final int maxPageSize = 10009;
	/**
	 * 发邮件失败
	 */
	public static final int sendEmailError = 10010;
	/**
	 * ip限制不能请求该资源
	 */
	public static final int ipLimit = 10011;
	/**
	 * 该资源需要appkey拥有授权
	 */
	public static final int needHighLevelAppkey = 10012;
	/**
	 * 缺少source参数（App id）
	 */
	public static final int appkeyIsMissing = 10013;
	/**
	 * 不支持MediaType
	 */
	public static final int unsupportMediatype = 10014;
	/**
	 * RPC错误
	 */
	public static final int rpcError = 10015;
	/**
	 * 应用程序的接口访问权限受限
	 */
	public static final int insufficientAppPermissions = 10016;
	/**
	 * 接口不存在
	 */
	public static final int requestApiNotFound = 10017;
	
	/**
	 * 请求的HTTP方法不支持
	 */
	public static final int methodIsNotSuported = 10018;
	/**
	 * ip请求频次达到上限
	 */
	public static final int ipRequestsOutOfRateLimit= 10019;
	/**
	 * 用户请求频次达到限制
	 */
	public static final int  userRequestsOutOfRateLimit = 10020;
	/**
	 * 请求特殊接口频次达到限制
	 */
	public static final int  methodOutOfRateLimit = 10021;
	
	/**
	 * 包含敏感词
	 */
	public static final int illegalword = 10024;
	/**
	 * 24小时内不允许更改
	 */
	public static final int notAllowedToChangeNameWith24Hrs = 10025;
	/**
	 * 重复提交
	 */
	public static final int resubmitError = 10026;
    
	
	//passport错误
	/**
	 * 邮箱已注册
	 */
	public static final int emailRegistered = 20001;
	/**
	 * 帐号被冻结
	 */
	public static final int accountDisabled = 20002;
	/**
	 * 邮箱未注册
	 */
	public static final int mailNotExist = 20003;
	/**
	 * token无效
	 */
	public static final int invalidToken = 20004;
	/***
	 * 未授权
	 */
	public static final int unauthenrized = 20005;
	/**
	 * 邮箱已存在
	 */
	public static final int emailExists = 20006;
	/*
	 * 验证码错误
	 */
	public static final int invalidCheckCode = 20007;
	/*
	 * TA帐号不允许修改密码
	 */
	public static final int taNotAllowedToChangePwd = 20008;
	/**
	 * 用户的设备token必须为64位
	 */
	public static final int deviceTokenLimit = 20009;
	/**
	 * 手机号码已经被注册
	 */
	public static final int mobileRegistered = 20010;
	/**
	 * 手机号码未被绑定
	 */
	public static final int mobileNotBound = 20011;
	/**
	 * 验证码错误
	 */
	public static final int verifiedCodeIncorrect = 20012;
	/**
	 * 验证码过期
	 */
	public static final int verifiedCodeExpired = 20013;
	/**
	 * 验证码不存在
	 */
	public static final int verifiedCodeNotExist = 20014;
	/**
	 * 密码错误
	 */
	public static final int passwordIncorrect = 20015;
	
	/**
	 * 手机格式不对
	 */
	public static final int invalidMobile = 20016;
	
	/**
	 * 密码不安全
	 */
	public static final int passwordNotSafe = 20017;
	/**
	 * 两次密码不一致
	 */
	public static final int passwordDubleCheckUnpass = 20018;
	/**
	 * 姓名含有敏感词
	 */
	public static final int notLegelName = 20019;
	/**
	 * 姓名不能中英混排
	 */
	public static final int invalidName = 20020;
	/**
	 * 无效的生日
	 */
	public static final int invalidBirthday = 20021;
	/**
	 * 中文姓名不能超过4个字符
	 */
	public static final int maxZhName= 20022;
	/**
	 * 英文姓名不能超过18个字母
	 */
	public static final int maxEnName= 20023;
	/**
	 * 姓名不能少于两个字符
	 */
	public static final int minName= 20024;
	/**
	 * 登录错误5次，30分钟以后才能登录
	 */
	public static final int maxLoginErrorTry= 20025;
	/**
	 * 用户名或密码错误
	 */
	public static final int invalidUserNameOrPassword= 20026;
	/**
	 * 帐号不存在
	 */
	public static final int accountNotExist= 20027;
	/**
	 *  该LW帐号已绑定过HANNA帐号
	 */
	public static final int lwHasBindToHanva= 20028;
	/**
	 * HANNA帐号此次绑定操作已激活，不需要激活操作
	 */
	public static final int havanaAccountHasBeenActivated= 20029;

    /**
     * HANNA帐号需要激活
     */
    public static final int havanaAccountHasNotBeenActivated= 20030;
	
	//user错误
	/**
	 * 用户不存在
	 */
	public static final int userNotExist = 20101;

	//cmpp错误
	/**
	 * 分组不存在
	 */
	public static final int groupNotExist = 20201;
	/**
	 * 该组成员个数达到上限
	 */
	public static final int maxGroupMemberCount = 20202;
	/**
	 * 好友个数已达到上限
	 */
	public static final int maxFriendCount = 20203;
	/**
	 * 组个数达到上限
	 */
	public static final int maxGroupCount = 20204;
	/**
	 * 组名重复
	 */
	public static final int duplicateGroup = 20206;
	/**
	 * 批量添加或删除好友个数超过上限
	 */
	public static final int maxDragDrop = 20207;
	/**
	 * 分组名称最多20个字符
	 */
	public static final int maxGroupNameLength = 20208;

	/**
	 * 阻止用户数已超出上线
	 */
	public static final int blockBeyondMax = 20209;

	/**
	 * 该用户还不是你的好友
	 */
	public static final int notFriend = 20210;
	/**
	 * 没事邀请自己干嘛
	 */
	public static final int addMyself = 20211;
	/**
	 * 分组名称不能为空
	 */
	public static final int minGroupNameLength = 20212;

	/**
	 * 私信内容不能超过500个字符
	 */
	public static final int maxContentLength = 20301;
	/**
	 * 私信参与者不能超过100个
	 */
	public static final int receiverNumberCount = 20302;
	/**
	 * 会话不属于当前用户
	 */
	public static final int sessionNotBelongToUser = 20303;
	/**
	 * 信息内容包含敏感词
	 */
	public static final int forbiddenWord = 20304;
	
	/**
	     * 被对方阻止 
	 */
	public static final int beBlocked = 20305;
	/**
	     *  已被你阻止，请先解除阻止
	 */
	public static final int unblockFirst = 20306;
	/**
	     *  不支持的语音文件类型 
	 */
	public static final int unsupportedAudioType = 20307;
	/**
	     *   文本和附件不能同时为空
	 */
	public static final int cantAllEmpty = 20308;
	/**
	     *  私信不存在
	 */
	public static final int messageNotExist = 20309;

	/**
	 * 登录失败
	 */
	public static final int failToLogin = 20401;
	/**
	 * 获取联系人超时
	 */
	public static final int timeoutToGetContacts = 20402;
	/**
	 * 协议已经变更
	 */
	public static final int protocolHasChanged = 20403;
	/**
	 * 账号绑定失败
	 */
	public static final int failToBindToFA = 20404;
	/**
	 * 账号升级失败
	 */
	public static final int failToUpgradeToFA = 20405;
	/**
	 * 此账号不能被绑定
	 */
	public static final int cantRepeatToBind = 20406;
	/**
	 * 此账号不能被激活
	 */
	public static final int cnatRepeatToUpgrade = 20407;
	/**
	 *	您无权绑定当前TA用户
	 */
	public static final int noPermissionToBindTA = 20408;
	/**
	 * Msn密码错误
	 */
	public static final int incorrectMsnPwd = 20409;

    /**
     * 没有 找到联系人。
     */
    public static final int importNull = 20410;

	//upload 错误 21000~21099
	
	/**
	 * 上传文件不存在
	 */
	public static final int uploadFileNotExist = 21001;
	
	/**
	 * 无效的上传文件类型
	 */
	public static final int illegalUploadFileType = 21002;
	/**
	 * 图片文件格式无效
	 */
	public static final int illegalImageFormat = 21003;
	
	/**
	 * 图片转换出错
	 */
	public static final int imageConvertFailure = 21004;
	/**
	 * 文件上传失败
	 */
	public static final int uploadFileFailure = 21005;
	
	/**
	 * 无效的文件转换类型
	 */
	public static final int illegalConvertType = 21006;
	
	//comment 错误 21100~21199
	/**
	 * 用户无权删除 
	 */
	public static final int forbidToDelete = 21101;
	
	/**
	 * 链接不存在
	 */
	public static final int linkNotExist = 21102;
	
	/**
	     * 评论主体不存在
	 */
	public static final int topicsNotExist = 21103;
	
	/**
	    * 顶主体不存在
	 */
	public static final int upTopicsNotExist = 21206;

	/**
	 * 评分信息长度超过限制
	 */
	public static final int scoreInfoMaxLimit = 21201;
	
	/**
	 * 评分汇总信息不存在
	 */
	public static final int scoreSummaryNotFound = 21202;
	
	/**
	 * 评分详情不存在
	 */
	public static final int scoreDetailNotFound = 21203;
	
	/**
	 * 评分维度不合法
	 */
	public static final int invalidScoreType = 21204;
	
	/**
	 * 禁止重复打分
	 */
	public static final int forbidDuplicateScore = 21205;
	
	// story 错误 21300~21399
	
	/**
	 * 请求信息不存在
	 */
	public static final int storyNotFound = 21301;
	/**
	 * 无权查看此信息
	 */
	public static final int storyUnauthenrized = 21302;
	/**
	 * 信息内容不允许为空
	 */
	public static final int storyContentNotAllowEmpty = 21303;
	/**
	 * 信息内容长度超过限制
	 */
	public static final int storyContentMaxlimit = 21304;
	
	/**
	 * 当前信息为公开范围
	 */
	public static final int storyIsPublic = 21305;
	
	// Event错误 21400~21499
	
	/**
	 * Event不存在
	 */
	public static final int eventNotFound = 21401;
	/**
	 * 无权访问该Event
	 */
	public static final int noPermissionToViewEvent = 21402;
	/**
	 * 无权限邀请他人加入当前事件
	 */
	public static final int cantInviteToEvent = 21403;
	
	//错误信息与code的映射 
	private static final  Map<Integer,String> errorMessages = new HashMap<Integer,String>();
	static{
		//10000开始的错误码
		errorMessages.put(systemError, "系统错误");
		// The map is filled once, during class initialization, and nothing shown writes to it
		// afterwards. Keys are the constants above, so a renumbered constant keeps its message,
		// and a newly added constant gets no message until a matching put is added here. put
		// silently replaces a value under a repeated key, so a duplicated number keeps only the
		// later message.
		errorMessages.put(serviceUnavailable, "服务不可用");
		// Codes 10001 to 10026 are the system range. No constant uses 10022 or 10023, so a lookup
		// of either returns null.
		errorMessages.put(remoteServiceError, "远程服务错误");
		errorMessages.put(systemIsBusy, "任务过多，系统繁忙");
		errorMessages.put(jobExpired, "任务超时");
		// Messages are returned verbatim, including the trailing space here and in lengthOverLimit,
		// rpcError and ipRequestsOutOfRateLimit, so callers comparing text will see it.
		errorMessages.put(illegalRequest, "非法请求 ");
		errorMessages.put(lengthOverLimit, "请求长度超过限制 ");
		// getMsg returns the string written in these put calls, not the Javadoc text on the
		// constant. Editing one does not change the other, and the two are worded differently in
		// several places.
		errorMessages.put(illegalArgument, "无效的参数");
		errorMessages.put(maxPageSize, "请求数据条目超过限制");
		errorMessages.put(sendEmailError, "邮件发送未成功");
		errorMessages.put(ipLimit, "IP限制不能请求该资源");
		errorMessages.put(needHighLevelAppkey, "该资源需要appkey拥有授权");
		errorMessages.put(appkeyIsMissing, "缺少source (appkey) 参数");
		errorMessages.put(unsupportMediatype, "不支持的MediaType");
		errorMessages.put(rpcError, "RPC错误 ");
		errorMessages.put(insufficientAppPermissions, "应用的接口访问权限受限");
		errorMessages.put(requestApiNotFound, "接口不存在");
		errorMessages.put(methodIsNotSuported, "请求的HTTP方法不支持");
		// Codes 10019 to 10021 separate a rate limit counted per IP, per user and per special
		// interface. The message texts carry no figures for the limits.
		errorMessages.put(ipRequestsOutOfRateLimit, "IP请求频次超过上限 ");
		errorMessages.put(userRequestsOutOfRateLimit, "用户请求频次超过上限");
		errorMessages.put(methodOutOfRateLimit, "用户请求特殊接口频次超过上限");
		errorMessages.put(illegalword, "内容含有敏感词");
		errorMessages.put(notAllowedToChangeNameWith24Hrs, "不允许在24小时内重复修改姓名");
		// 10026 is the last system code; the passport block below starts at 20001.
		errorMessages.put(resubmitError, "相同内容请勿重复发送哦");
		
		//20000开始的错误码
		errorMessages.put(emailRegistered, "邮箱已注册");
		// Only 20001 to 20027 get a message in this block. The constants for 20028, 20029 and
		// 20030 have no put, so getMsg returns null for them, as it does for clientError (99999).
		errorMessages.put(accountDisabled, "帐号被冻结");
		errorMessages.put(mailNotExist, "邮箱未注册");
		errorMessages.put(invalidToken, "token无效");
		errorMessages.put(unauthenrized, "未授权");
		errorMessages.put(emailExists, "Email已存在");
		// invalidCheckCode (20007) and verifiedCodeIncorrect (20012) are distinct keys with
		// distinct texts. The 20012 to 20014 texts all name the phone verification code.
		errorMessages.put(invalidCheckCode, "读取验证码时发生错误");
		errorMessages.put(taNotAllowedToChangePwd, "TA帐号不允许修改密码");
		errorMessages.put(deviceTokenLimit, "用户的设备token必须为64位");
		errorMessages.put(mobileRegistered, "手机号码已经被注册");
		errorMessages.put(mobileNotBound, "手机号码未被绑定");
		errorMessages.put(verifiedCodeIncorrect, "手机验证码错误");
		errorMessages.put(verifiedCodeExpired, "手机验证码过期");
		errorMessages.put(verifiedCodeNotExist, "手机验证码不存在");
		errorMessages.put(passwordIncorrect, "密码错误");
		errorMessages.put(invalidMobile, "手机号码格式错误");
		errorMessages.put(passwordNotSafe, "密码不安全，请更换");
		errorMessages.put(passwordDubleCheckUnpass, "两次密码输入不一致");
		errorMessages.put(notLegelName, "姓名含有敏感词");
		errorMessages.put(invalidName, "姓名不能中英混排");
		// The expected date pattern yyyy-MM-dd is part of the message, so clients see it verbatim.
		errorMessages.put(invalidBirthday, "生日格式不合法，正确格式yyyy-MM-dd");
		errorMessages.put(maxZhName, "中文姓名不能超过4个字");
		// The name limits of 4 Chinese characters, 18 letters and a minimum of two characters
		// appear only as text. Nothing in this class checks a name.
		errorMessages.put(maxEnName, "英文姓名不能超过18个字母");
		errorMessages.put(minName, "姓名不能少于两个字符");
		// The lockout figures of 5 failures and 30 minutes are message text only.
		errorMessages.put(maxLoginErrorTry, "登录错误5次，30分钟以后才能登录");
		errorMessages.put(invalidUserNameOrPassword, "用户名或密码错误");
		errorMessages.put(accountNotExist, "账户不存在");
		
		//2010 模块开始的错误码
		errorMessages.put(userNotExist, "用户不存在");
		
		//2020 模块开始的错误码
		errorMessages.put(groupNotExist, "分组不存在");
		// The group and friend range runs from 20201 to 20212, and no constant uses 20205.
		errorMessages.put(maxGroupMemberCount, "该组成员个数已达到上限");
		errorMessages.put(maxFriendCount, "好友个数已达到上限");
		errorMessages.put(maxGroupCount, "组个数达到上限");
		errorMessages.put(duplicateGroup, "组名重复");
		errorMessages.put(maxDragDrop, "批量添加或删除好友个数超过上限");
		errorMessages.put(maxGroupNameLength, "分组名称最多20个字符");
		errorMessages.put(blockBeyondMax, "阻止用户数已超出上线");
		errorMessages.put(notFriend, "该用户还不是你的好友");
		errorMessages.put(addMyself, "沒事邀请自己干嘛");
		errorMessages.put(minGroupNameLength, "分组名称不能为空");

		//2030 模块开始的错误码
		errorMessages.put(maxContentLength, "私信内容不能超过500个字符");
		// The 500-character and 100-participant limits exist only in these strings.
		errorMessages.put(receiverNumberCount, "私信参与者不能超过100个");
		errorMessages.put(sessionNotBelongToUser, "会话不属于当前用户");
		errorMessages.put(forbiddenWord, "信息内容包含敏感词");
		errorMessages.put(beBlocked, "被对方阻止");
		errorMessages.put(unblockFirst, "已被你阻止，请先解除阻止");
		errorMessages.put(unsupportedAudioType, "不支持的语音文件类型");
		errorMessages.put(cantAllEmpty, "文本和附件不能同时为空");
		errorMessages.put(messageNotExist, "私信不存在");
		
		//2040 模块开始的错误码
		errorMessages.put(failToLogin, "登录失败");
		errorMessages.put(timeoutToGetContacts, "获取联系人超时");
		errorMessages.put(protocolHasChanged, "协议已经变更");
		errorMessages.put(failToBindToFA, "账号绑定失败");
		errorMessages.put(failToUpgradeToFA, "账号升级失败");
		errorMessages.put(cantRepeatToBind, "此账号不能被绑定，请确认是否已经被绑定或者激活");
		errorMessages.put(cnatRepeatToUpgrade, "此账号不能被激活，请确认是否已经被绑定或者激活");
		errorMessages.put(noPermissionToBindTA, "您无权绑定当前TA用户");
		// This text is identical to the one for invalidUserNameOrPassword (20026). A client that
		// needs to tell a wrong MSN password from a wrong login password must compare codes, not
		// messages.
		errorMessages.put(incorrectMsnPwd, "用户名或密码错误");
        errorMessages.put(importNull, "没有找到联系人，请重新尝试");


		
		
		//21000开始的错误码
		errorMessages.put(uploadFileNotExist, "上传文件不存在");
		// Codes 21001 to 21006 form the upload range.
		errorMessages.put(illegalUploadFileType, "无效的上传文件类型");
		errorMessages.put(illegalImageFormat, "图片文件格式无效");
		errorMessages.put(imageConvertFailure, "图片转换出错");
		errorMessages.put(uploadFileFailure, "文件上传失败");
		errorMessages.put(illegalConvertType, "无效的文件转换类型");
		
		//21100开始的错误码
		errorMessages.put(forbidToDelete, "用户无权删除");
		errorMessages.put(linkNotExist, "链接不存在");
		// The comment range shown here is 21101 to 21103. upTopicsNotExist is declared beside
		// those constants but its value is 21206, so its message is put in the 21200 block below.
		errorMessages.put(topicsNotExist, "评论主体不存在");
		
		//21200开始的错误码
		errorMessages.put(scoreInfoMaxLimit, "评分信息长度超过限制");
		errorMessages.put(scoreSummaryNotFound, "评分汇总信息不存在");
		errorMessages.put(scoreDetailNotFound, "评分详情不存在");
		errorMessages.put(invalidScoreType, "评分维度不合法");
		errorMessages.put(forbidDuplicateScore, "禁止重复打分");
		// Order of the put calls does not matter, because every key is distinct. 21206 sits after
		// 21205 in numeric order.
		errorMessages.put(upTopicsNotExist, "顶主体不存在");
		
		//21300开始的错误码
		errorMessages.put(storyNotFound, "请求信息不存在");
		// Codes 21301 to 21305 form the story range.
		errorMessages.put(storyUnauthenrized, "无权查看此信息");
		errorMessages.put(storyContentNotAllowEmpty, "信息内容不允许为空");
		errorMessages.put(storyContentMaxlimit, "信息内容长度超过限制");
		errorMessages.put(storyIsPublic, "当前信息为公开范围");
		
		//21400开始的错误码
		errorMessages.put(eventNotFound, "Event不存在");
		errorMessages.put(noPermissionToViewEvent, "无权访问该Event");
		// This is the final put; after it the map holds every key this class will ever give it.
		errorMessages.put(cantInviteToEvent, "无权限邀请他人加入当前事件");
		
	}
	
	/**
	 * 通过错误编码code，查询错误信息
	 */
	public static String getMsg(int code){
		// The int argument is boxed to an Integer key. For example, getMsg(10001) returns "系统错误",
		// while getMsg(99999) or any unregistered number returns null. If that null is passed as
		// the String errorMsg of OpenAPIException, its getMessage writes an empty errorMsg.
		return errorMessages.get(code);
	}
	
}
